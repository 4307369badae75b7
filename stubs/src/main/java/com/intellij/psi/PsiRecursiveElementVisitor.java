// Stand-in for the IDE platform's PsiRecursiveElementVisitor.
package com.intellij.psi;

import com.intellij.lang.ASTNode;

public abstract class PsiRecursiveElementVisitor extends PsiElementVisitor {
    @Override
    public void visitElement(PsiElement element) {
        for (ASTNode child : element.getNode().getChildren(null))
            child.getPsi().accept(this);
    }
}
