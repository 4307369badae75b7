// Stand-in for the IDE platform's PrefixlessWebServerRootsProvider.
package org.jetbrains.builtInWebServer;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class PrefixlessWebServerRootsProvider {
    public abstract PathInfo resolve(String path, Project project, FileResolver resolver, PathQuery pathQuery);

    public abstract PathInfo getPathInfo(VirtualFile file, Project project);

    public boolean isClearCacheOnFileContentChanged(VirtualFile file) {
        return false;
    }
}
