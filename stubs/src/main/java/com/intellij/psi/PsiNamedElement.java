// Stand-in for the IDE platform's PsiNamedElement.
package com.intellij.psi;

public interface PsiNamedElement extends PsiElement {
    String getName();
}
