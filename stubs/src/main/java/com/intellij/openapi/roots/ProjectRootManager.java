// Stand-in for the IDE platform's ProjectRootManager.
package com.intellij.openapi.roots;

import com.intellij.openapi.project.Project;

public final class ProjectRootManager {
    private final ProjectFileIndex myFileIndex;

    public ProjectRootManager(Project project) {
        myFileIndex = new ProjectFileIndex(project);
    }

    public static ProjectRootManager getInstance(Project project) {
        return project.getService(ProjectRootManager.class);
    }

    public ProjectFileIndex getFileIndex() {
        return myFileIndex;
    }
}
