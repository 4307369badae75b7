// Stand-in for the IDE platform's CompletionParameters.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiElement;

public class CompletionParameters {
    private final PsiElement myPosition;

    /**
     * Only the position is kept; the platform's parameters also carry the editor, file and offset.
     */
    public CompletionParameters(PsiElement position) {
        myPosition = position;
    }

    public PsiElement getPosition() {
        return myPosition;
    }
}
