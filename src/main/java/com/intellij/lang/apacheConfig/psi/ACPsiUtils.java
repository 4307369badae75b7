package com.intellij.lang.apacheConfig.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.Nullable;

public final class ACPsiUtils {
    /**
     * The element itself when it is a directive or section, else the nearest one around it.
     */
    @Nullable
    public static ACDirectiveBase getDirectiveBase(@Nullable PsiElement element) {
        // Stops at the file, so an element outside every directive gives null instead of walking
        // on into directories.
        while (element != null && !(element instanceof PsiFile)) {
            if (element instanceof ACDirectiveBase)
                return (ACDirectiveBase)element;
            element = element.getParent();
        }
        return null;
    }
}
