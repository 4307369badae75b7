// Stand-in for the IDE platform's ProjectFileIndex.
package com.intellij.openapi.roots;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public final class ProjectFileIndex {
    private final Project myProject;

    ProjectFileIndex(Project project) {
        myProject = project;
    }

    /**
     * The project's base folder is the only content root here.
     */
    public VirtualFile getContentRootForFile(VirtualFile file) {
        VirtualFile root = myProject.getBaseDir();
        return file.toNioPath().startsWith(root.toNioPath()) ? root : null;
    }
}
