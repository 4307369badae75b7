// Stand-in for the IDE platform's TextRange.
package com.intellij.openapi.util;

public class TextRange {
    private final int myStartOffset;
    private final int myEndOffset;

    /**
     * Unchecked here; the platform rejects a start below zero or after the end.
     */
    public TextRange(int startOffset, int endOffset) {
        myStartOffset = startOffset;
        myEndOffset = endOffset;
    }

    public int getStartOffset() {
        return myStartOffset;
    }

    public int getEndOffset() {
        return myEndOffset;
    }

    public int getLength() {
        return myEndOffset - myStartOffset;
    }

    public boolean contains(TextRange range) {
        return myStartOffset <= range.myStartOffset && range.myEndOffset <= myEndOffset;
    }
}
