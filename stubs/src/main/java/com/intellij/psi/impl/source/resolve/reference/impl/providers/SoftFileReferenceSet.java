// Stand-in for the IDE platform's SoftFileReferenceSet.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.psi.PsiElement;

public class SoftFileReferenceSet extends FileReferenceSet {
    public SoftFileReferenceSet(String str, PsiElement element, int startInElement, Object provider,
                                boolean caseSensitive, boolean endingSlashNotAllowed, Object[] suitableFileTypes) {
        // Same as its parent here, unlike the platform's class, which makes its references soft.
        super(str, element, startInElement, provider, caseSensitive, endingSlashNotAllowed, suitableFileTypes);
    }
}
