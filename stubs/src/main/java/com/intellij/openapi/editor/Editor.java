// Stand-in for the IDE platform's Editor.
package com.intellij.openapi.editor;

public class Editor {
    private final Document myDocument;

    public Editor(Document document) {
        myDocument = document;
    }

    public Document getDocument() {
        return myDocument;
    }
}
