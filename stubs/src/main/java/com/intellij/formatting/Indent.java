// Stand-in for the IDE platform's Indent.
package com.intellij.formatting;

public final class Indent {
    private static final Indent NONE = new Indent(0, false);
    private static final Indent ABSOLUTE_NONE = new Indent(0, true);
    /**
     * Fixed at 4; the platform uses the configured indent.
     */
    private static final Indent NORMAL = new Indent(4, false);
    private final int mySpaces;
    private final boolean myAbsolute;

    private Indent(int spaces, boolean absolute) {
        mySpaces = spaces;
        myAbsolute = absolute;
    }

    public static Indent getNoneIndent() {
        return NONE;
    }

    public static Indent getAbsoluteNoneIndent() {
        return ABSOLUTE_NONE;
    }

    public static Indent getNormalIndent() {
        return NORMAL;
    }

    /** The column of a block with this indent inside a parent block at parentColumn. */
    public int getColumn(int parentColumn) {
        return (myAbsolute ? 0 : parentColumn) + mySpaces;
    }
}
