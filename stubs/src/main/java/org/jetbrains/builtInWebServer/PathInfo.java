// Stand-in for the IDE platform's web server PathInfo.
package org.jetbrains.builtInWebServer;

import com.intellij.openapi.vfs.VirtualFile;

public class PathInfo {
    private final VirtualFile myFile;

    public PathInfo(VirtualFile file) {
        myFile = file;
    }

    public VirtualFile getFile() {
        return myFile;
    }
}
