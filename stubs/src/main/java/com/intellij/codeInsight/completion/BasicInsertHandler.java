// Stand-in for the IDE platform's BasicInsertHandler.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;

public class BasicInsertHandler<T extends LookupElement> implements InsertHandler<T> {
    @Override
    public void handleInsert(InsertionContext context, T item) {
    }
}
