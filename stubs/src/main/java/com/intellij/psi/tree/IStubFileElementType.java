// Stand-in for the IDE platform's IStubFileElementType.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IStubFileElementType extends IFileElementType {
    public IStubFileElementType(String debugName, Language language) {
        super(debugName, language);
    }
}
