// Stand-in for the IDE platform's PsiLanguageInjectionHost.
package com.intellij.psi;

public interface PsiLanguageInjectionHost extends PsiElement {
}
