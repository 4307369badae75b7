// Stand-in for the IDE platform's PsiElement.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;

public interface PsiElement {
    Project getProject();

    String getText();

    TextRange getTextRange();

    int getTextLength();

    ASTNode getNode();

    PsiElement getParent();

    PsiElement getNextSibling();

    PsiFile getContainingFile();

    void accept(PsiElementVisitor visitor);
}
