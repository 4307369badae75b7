// Stand-in for the IDE platform's Spacing.
package com.intellij.formatting;

public final class Spacing {
    private final int myMinSpaces;
    private final int myMaxSpaces;
    private final int myMinLineFeeds;
    private final boolean myKeepLineBreaks;
    private final int myKeepBlankLines;

    private Spacing(int minSpaces, int maxSpaces, int minLineFeeds, boolean keepLineBreaks, int keepBlankLines) {
        myMinSpaces = minSpaces;
        myMaxSpaces = maxSpaces;
        myMinLineFeeds = minLineFeeds;
        myKeepLineBreaks = keepLineBreaks;
        myKeepBlankLines = keepBlankLines;
    }

    public static Spacing createSpacing(int minSpaces, int maxSpaces, int minLineFeeds, boolean keepLineBreaks, int keepBlankLines) {
        return new Spacing(minSpaces, maxSpaces, minLineFeeds, keepLineBreaks, keepBlankLines);
    }

    /** The whitespace this spacing puts in place of gap; a new line starts at column. */
    public String getWhitespace(String gap, int column) {
        int lineFeeds = (int)gap.chars().filter(c -> c == '\n').count();
        // When line breaks are kept, line feeds are capped at keepBlankLines plus one: a gap with
        // three newlines and keepBlankLines 1 gives two.
        lineFeeds = Math.max(myMinLineFeeds, myKeepLineBreaks ? Math.min(lineFeeds, myKeepBlankLines + 1) : 0);
        if (lineFeeds > 0)
            return "\n".repeat(lineFeeds) + " ".repeat(column);
        return " ".repeat(Math.max(myMinSpaces, Math.min(myMaxSpaces, gap.length())));
    }
}
