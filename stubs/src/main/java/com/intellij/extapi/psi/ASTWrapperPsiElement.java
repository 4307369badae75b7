// Stand-in for the IDE platform's ASTWrapperPsiElement.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;

public class ASTWrapperPsiElement implements PsiElement {
    private final ASTNode myNode;

    public ASTWrapperPsiElement(ASTNode node) {
        myNode = node;
    }

    @Override
    public ASTNode getNode() {
        return myNode;
    }

    @Override
    public Project getProject() {
        return getContainingFile().getProject();
    }

    @Override
    public String getText() {
        return getNode().getText();
    }

    @Override
    public TextRange getTextRange() {
        return getNode().getTextRange();
    }

    @Override
    public int getTextLength() {
        return getTextRange().getLength();
    }

    @Override
    public PsiElement getParent() {
        ASTNode parent = getNode().getTreeParent();
        return parent == null ? null : parent.getPsi();
    }

    @Override
    public PsiElement getNextSibling() {
        ASTNode next = getNode().getTreeNext();
        return next == null ? null : next.getPsi();
    }

    @Override
    public PsiFile getContainingFile() {
        return getParent().getContainingFile();
    }

    @Override
    public void accept(PsiElementVisitor visitor) {
        visitor.visitElement(this);
    }
}
