// Stand-in for the IDE platform's CompletionParameters.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class CompletionParameters {
    private final PsiElement myPosition;
    private final PsiFile myOriginalFile;

    public CompletionParameters(PsiElement position, PsiFile originalFile) {
        myPosition = position;
        myOriginalFile = originalFile;
    }

    public PsiElement getPosition() {
        return myPosition;
    }

    public PsiFile getOriginalFile() {
        return myOriginalFile;
    }
}
