// Stand-in for the IDE platform's CompletionResultSet: keeps the items that start with the prefix.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;

import java.util.function.Consumer;

public class CompletionResultSet {
    private final String myPrefix;
    private final Consumer<? super LookupElement> myConsumer;

    public CompletionResultSet(String prefix, Consumer<? super LookupElement> consumer) {
        myPrefix = prefix;
        myConsumer = consumer;
    }

    public void addElement(LookupElement element) {
        if (element.getLookupString().startsWith(myPrefix))
            myConsumer.accept(element);
    }
}
