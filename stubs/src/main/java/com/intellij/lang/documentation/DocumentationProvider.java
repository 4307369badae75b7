// Stand-in for the IDE platform's DocumentationProvider.
package com.intellij.lang.documentation;

import com.intellij.psi.PsiElement;

import java.util.List;

/**
 * Both methods are abstract here; the platform's interface gives them defaults.
 */
public interface DocumentationProvider {
    List<String> getUrlFor(PsiElement element, PsiElement originalElement);

    String generateDoc(PsiElement element, PsiElement originalElement);
}
