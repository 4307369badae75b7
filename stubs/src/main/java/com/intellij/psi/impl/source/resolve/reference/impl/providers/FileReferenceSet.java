// Stand-in for the IDE platform's FileReferenceSet: one reference per path segment.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class FileReferenceSet {
    public static final String DEFAULT_PATH_EVALUATOR_OPTION = "DEFAULT_PATH_EVALUATOR_OPTION";
    public static final Function<PsiFile, Collection<PsiFileSystemItem>> ABSOLUTE_TOP_LEVEL =
        file -> List.of(PsiManager.getInstance(file.getProject()).findDirectory(file.getProject().getBaseDir()));
    private final String myPath;
    private final PsiElement myElement;
    private final Map<String, Object> myOptions = new HashMap<>();
    private FileReference[] myReferences;

    public FileReferenceSet(String str, PsiElement element, int startInElement, Object provider,
                            boolean caseSensitive, boolean endingSlashNotAllowed, Object[] suitableFileTypes) {
        // Only the path and element are kept here; startInElement, the provider, case sensitivity,
        // the ending-slash rule and the suitable file types are ignored, whereas the platform's
        // set uses them to place and resolve its references.
        myPath = str;
        myElement = element;
    }

    public <T> void addCustomization(String key, T value) {
        myOptions.put(key, value);
    }

    public PsiElement getElement() {
        return myElement;
    }

    /** Where the first segment is looked up: the file's folder unless a path evaluator says otherwise. */
    @SuppressWarnings("unchecked")
    Collection<PsiFileSystemItem> getDefaultContexts() {
        PsiFile file = myElement.getContainingFile();
        Function<PsiFile, Collection<PsiFileSystemItem>> evaluator = (Function<PsiFile, Collection<PsiFileSystemItem>>)myOptions.get(DEFAULT_PATH_EVALUATOR_OPTION);
        return evaluator != null ? evaluator.apply(file) : List.of(file.getParent());
    }

    FileReference getReference(int index) {
        return getAllReferences()[index];
    }

    public FileReference[] getAllReferences() {
        if (myReferences == null) {
            List<FileReference> references = new ArrayList<>();
            for (String segment : myPath.split("/"))
                if (!segment.isEmpty())
                    references.add(new FileReference(this, references.size(), segment));
            myReferences = references.toArray(new FileReference[0]);
        }
        return myReferences;
    }
}
