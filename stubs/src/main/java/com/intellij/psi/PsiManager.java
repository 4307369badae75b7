// Stand-in for the IDE platform's PsiManager.
package com.intellij.psi;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.HashMap;
import java.util.Map;

import example.ExampleHost;

public final class PsiManager {
    private final Project myProject;
    private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();

    public PsiManager(Project project) {
        myProject = project;
    }

    public static PsiManager getInstance(Project project) {
        return project.getService(PsiManager.class);
    }

    public Project getProject() {
        return myProject;
    }

    public PsiFile findFile(VirtualFile file) {
        return file.isDirectory() ? null : myFiles.computeIfAbsent(file, f -> createFile(new FileViewProvider(this, f, null)));
    }

    /** A file of a registered language is parsed by its parser definition; any other is plain. */
    public static PsiFile createFile(FileViewProvider viewProvider) {
        Language language = ExampleHost.languageForFileName(viewProvider.getVirtualFile().getName());
        return language == null ? new PsiFileBase(viewProvider, null) {} : ExampleHost.parserDefinition(language).createFile(viewProvider);
    }

    public PsiDirectory findDirectory(VirtualFile file) {
        // Each call builds a new PsiDirectory here; the platform keeps one per folder, so identity
        // comparison differs.
        return file == null || !file.isDirectory() ? null : new PsiDirectory(this, file);
    }
}
