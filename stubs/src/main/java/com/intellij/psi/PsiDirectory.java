// Stand-in for the IDE platform's PsiDirectory.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;

public class PsiDirectory implements PsiFileSystemItem {
    private final PsiManager myManager;
    private final VirtualFile myFile;

    public PsiDirectory(PsiManager manager, VirtualFile file) {
        myManager = manager;
        myFile = file;
    }

    @Override
    public VirtualFile getVirtualFile() {
        return myFile;
    }

    @Override
    public PsiDirectory getParent() {
        return myManager.findDirectory(myFile.getParent());
    }

    public PsiFile[] getFiles() {
        List<PsiFile> result = new ArrayList<>();
        for (VirtualFile child : myFile.getChildren())
            if (!child.isDirectory())
                result.add(myManager.findFile(child));
        return result.toArray(new PsiFile[0]);
    }

    @Override
    public Project getProject() {
        return myManager.getProject();
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public TextRange getTextRange() {
        return null;
    }

    @Override
    public int getTextLength() {
        return -1;
    }

    @Override
    public ASTNode getNode() {
        return null;
    }

    @Override
    public PsiElement getNextSibling() {
        return null;
    }

    @Override
    public PsiFile getContainingFile() {
        return null;
    }

    @Override
    public void accept(PsiElementVisitor visitor) {
        // The platform's accept calls visitDirectory, which by default reaches visitElement; this
        // stub calls visitElement directly.
        visitor.visitElement(this);
    }
}
