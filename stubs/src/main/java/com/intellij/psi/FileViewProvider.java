// Stand-in for the IDE platform's FileViewProvider.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FileViewProvider {
    private final PsiManager myManager;
    private final VirtualFile myFile;
    private CharSequence myContents;

    /** With null contents the file's text is read when first asked for. */
    public FileViewProvider(PsiManager manager, VirtualFile file, CharSequence contents) {
        myManager = manager;
        myFile = file;
        myContents = contents;
    }

    public PsiManager getManager() {
        return myManager;
    }

    public VirtualFile getVirtualFile() {
        return myFile;
    }

    public CharSequence getContents() {
        try {
            // Read from disk once and kept; unlike the platform, later file changes are not seen.
            if (myContents == null)
                myContents = Files.readString(myFile.toNioPath());
            return myContents;
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
