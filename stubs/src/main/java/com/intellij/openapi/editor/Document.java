// Stand-in for the IDE platform's Document.
package com.intellij.openapi.editor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only insertion is supported here; the platform's Document also deletes and replaces text.
 */
public class Document {
    private final StringBuilder myText;
    private final List<RangeMarker> myRangeMarkers = new ArrayList<>();

    public Document(CharSequence text) {
        myText = new StringBuilder(text);
    }

    public String getText() {
        return myText.toString();
    }

    public void insertString(int offset, CharSequence s) {
        myText.insert(offset, s);
        for (RangeMarker marker : myRangeMarkers)
            marker.inserted(offset, s.length());
    }

    public RangeMarker createRangeMarker(int startOffset, int endOffset) {
        RangeMarker marker = new RangeMarker(startOffset, endOffset);
        myRangeMarkers.add(marker);
        return marker;
    }
}
