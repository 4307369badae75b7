// Stand-in for the IDE platform's IElementType.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IElementType {
    private final String myDebugName;

    public IElementType(String debugName, Language language) {
        // The language is dropped here; the platform's type keeps it and registers itself.
        myDebugName = debugName;
    }

    @Override
    public String toString() {
        return myDebugName;
    }
}
