// Stand-in for the IDE platform's PsiFileBase.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiFile;

import example.ExampleHost;

public abstract class PsiFileBase extends ASTWrapperPsiElement implements PsiFile {
    private final FileViewProvider myViewProvider;
    private final Language myLanguage;
    private ASTNode myNode;

    protected PsiFileBase(FileViewProvider viewProvider, Language language) {
        super(null);
        myViewProvider = viewProvider;
        myLanguage = language;
    }

    @Override
    public ASTNode getNode() {
        if (myNode == null) {
            // The tree is parsed on the first call and then kept. The definition comes from the
            // example host, whereas the platform asks LanguageParserDefinitions for it.
            ParserDefinition definition = ExampleHost.parserDefinition(myLanguage);
            myNode = definition.createParser(getProject()).parse(definition.getFileNodeType(), new PsiBuilder(definition, myViewProvider.getContents(), this));
        }
        return myNode;
    }

    @Override
    public FileViewProvider getViewProvider() {
        return myViewProvider;
    }

    @Override
    public VirtualFile getVirtualFile() {
        return myViewProvider.getVirtualFile();
    }

    @Override
    public Project getProject() {
        return myViewProvider.getManager().getProject();
    }

    @Override
    public PsiDirectory getParent() {
        return myViewProvider.getManager().findDirectory(getVirtualFile().getParent());
    }

    @Override
    public PsiFile getContainingFile() {
        return this;
    }
}
