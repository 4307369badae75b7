// Stand-in for the IDE platform's InsertionContext.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.RangeMarker;

public class InsertionContext {
    private final Editor myEditor;
    private final RangeMarker myInsertedItem;

    public InsertionContext(Editor editor, int startOffset, int tailOffset) {
        myEditor = editor;
        myInsertedItem = editor.getDocument().createRangeMarker(startOffset, tailOffset);
    }

    public Editor getEditor() {
        return myEditor;
    }

    public int getStartOffset() {
        return myInsertedItem.getStartOffset();
    }

    public int getTailOffset() {
        return myInsertedItem.getEndOffset();
    }

    /** No completion character is typed in this host. */
    public void setAddCompletionChar(boolean addCompletionChar) {
    }
}
