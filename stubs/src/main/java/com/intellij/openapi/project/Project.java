// Stand-in for the IDE platform's Project: one folder, its only content root.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.vfs.VirtualFile;

public class Project extends ComponentManager {
    private final VirtualFile myBaseDir;

    public Project(VirtualFile baseDir) {
        myBaseDir = baseDir;
    }

    public VirtualFile getBaseDir() {
        return myBaseDir;
    }
}
