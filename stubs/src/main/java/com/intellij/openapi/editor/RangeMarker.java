// Stand-in for the IDE platform's RangeMarker.
package com.intellij.openapi.editor;

public class RangeMarker {
    private int myStartOffset;
    private int myEndOffset;

    RangeMarker(int startOffset, int endOffset) {
        myStartOffset = startOffset;
        myEndOffset = endOffset;
    }

    public int getStartOffset() {
        return myStartOffset;
    }

    public int getEndOffset() {
        return myEndOffset;
    }

    /** Text inserted at the start goes before the range, text inserted at the end after it. */
    void inserted(int offset, int length) {
        if (offset < myEndOffset)
            myEndOffset += length;
        if (offset <= myStartOffset)
            myStartOffset += length;
        myEndOffset = Math.max(myEndOffset, myStartOffset);
    }
}
