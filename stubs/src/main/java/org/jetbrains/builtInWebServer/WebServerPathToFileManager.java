// Stand-in for the IDE platform's WebServerPathToFileManager, over the project's folder.
package org.jetbrains.builtInWebServer;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class WebServerPathToFileManager {
    private final Project myProject;

    public WebServerPathToFileManager(Project project) {
        myProject = project;
    }

    public static WebServerPathToFileManager getInstance(Project project) {
        return project.getService(WebServerPathToFileManager.class);
    }

    public VirtualFile findVirtualFile(String path) {
        // Only the base folder is searched, with leading slashes stripped; the platform's manager
        // asks its roots providers.
        return myProject.getBaseDir().findChild(path.replaceFirst("^/+", ""));
    }

    public PathInfo getPathInfo(String path) {
        VirtualFile file = findVirtualFile(path);
        return file == null ? null : new PathInfo(file);
    }
}
