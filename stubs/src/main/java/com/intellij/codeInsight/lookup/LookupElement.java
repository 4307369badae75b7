// Stand-in for the IDE platform's LookupElement.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertionContext;

public abstract class LookupElement {
    public abstract String getLookupString();

    public void handleInsert(InsertionContext context) {
    }
}
