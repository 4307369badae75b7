// Stand-in for the IDE platform's LookupElementBuilder.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.codeInsight.completion.InsertionContext;

public final class LookupElementBuilder extends LookupElement {
    private final String myLookupString;
    private final String myTypeText;
    private final InsertHandler<LookupElement> myInsertHandler;

    private LookupElementBuilder(String lookupString, String typeText, InsertHandler<LookupElement> insertHandler) {
        myLookupString = lookupString;
        myTypeText = typeText;
        myInsertHandler = insertHandler;
    }

    public static LookupElementBuilder create(String lookupString) {
        return new LookupElementBuilder(lookupString, null, null);
    }

    public LookupElementBuilder withTypeText(String typeText, boolean grayed) {
        // The grayed flag is dropped here, while the platform's builder keeps it for rendering the
        // type text.
        return new LookupElementBuilder(myLookupString, typeText, myInsertHandler);
    }

    public LookupElementBuilder withInsertHandler(InsertHandler<LookupElement> insertHandler) {
        return new LookupElementBuilder(myLookupString, myTypeText, insertHandler);
    }

    @Override
    public String getLookupString() {
        return myLookupString;
    }

    public String getTypeText() {
        return myTypeText;
    }

    @Override
    public void handleInsert(InsertionContext context) {
        if (myInsertHandler != null)
            myInsertHandler.handleInsert(context, this);
    }
}
