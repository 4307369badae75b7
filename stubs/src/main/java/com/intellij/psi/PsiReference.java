// Stand-in for the IDE platform's PsiReference.
package com.intellij.psi;

public interface PsiReference {
    PsiElement resolve();

    String getCanonicalText();
}
