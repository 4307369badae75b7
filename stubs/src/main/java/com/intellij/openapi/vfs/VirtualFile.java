// Stand-in for the IDE platform's VirtualFile, over a real file.
package com.intellij.openapi.vfs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public final class VirtualFile {
    private final Path myPath;

    public VirtualFile(Path path) {
        myPath = path.toAbsolutePath().normalize();
    }

    public String getName() {
        return myPath.getFileName() == null ? "" : myPath.getFileName().toString();
    }

    public CharSequence getNameSequence() {
        return getName();
    }

    public Path toNioPath() {
        return myPath;
    }

    public VirtualFile getParent() {
        return myPath.getParent() == null ? null : new VirtualFile(myPath.getParent());
    }

    public boolean isDirectory() {
        return Files.isDirectory(myPath);
    }

    public VirtualFile[] getChildren() {
        File[] children = myPath.toFile().listFiles();
        return children == null ? new VirtualFile[0] : Arrays.stream(children).sorted().map(c -> new VirtualFile(c.toPath())).toArray(VirtualFile[]::new);
    }

    public VirtualFile findChild(String name) {
        Path child = myPath.resolve(name);
        return Files.exists(child) ? new VirtualFile(child) : null;
    }

    /**
     * Compared by path, as each lookup makes a new object; the platform keeps one per file.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof VirtualFile && myPath.equals(((VirtualFile)o).myPath);
    }

    @Override
    public int hashCode() {
        return myPath.hashCode();
    }
}
