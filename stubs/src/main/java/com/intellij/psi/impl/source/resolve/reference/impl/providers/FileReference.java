// Stand-in for the IDE platform's FileReference.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiReference;

import java.util.Collection;
import java.util.List;

public class FileReference implements PsiReference {
    private final FileReferenceSet myFileReferenceSet;
    private final int myIndex;
    private final String myText;

    public FileReference(FileReferenceSet fileReferenceSet, int index, String text) {
        myFileReferenceSet = fileReferenceSet;
        myIndex = index;
        myText = text;
    }

    @Override
    public String getCanonicalText() {
        return myText;
    }

    /** The segment looked up in what the segment before resolves to, or in the set's default contexts. */
    @Override
    public PsiFileSystemItem resolve() {
        PsiManager manager = PsiManager.getInstance(myFileReferenceSet.getElement().getProject());
        // Only the previous segment's single result is searched here, while the platform searches
        // all of that segment's resolve results.
        Collection<PsiFileSystemItem> contexts = myIndex == 0 ? myFileReferenceSet.getDefaultContexts()
                                                               : List.of(myFileReferenceSet.getReference(myIndex - 1).resolve());
        for (PsiFileSystemItem context : contexts) {
            VirtualFile file = context == null ? null : context.getVirtualFile().findChild(myText);
            if (file != null)
                return file.isDirectory() ? manager.findDirectory(file) : manager.findFile(file);
        }
        return null;
    }
}
