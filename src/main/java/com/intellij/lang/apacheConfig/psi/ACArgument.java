package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiLanguageInjectionHost;

import org.jetbrains.annotations.NotNull;

/**
 * One argument of a directive or section header, quotes included.
 */
public class ACArgument extends ACElement implements PsiLanguageInjectionHost {
    /**
     * As an injection host its text can carry another language, such as the regular expressions in
     * the regexInjection test.
     */
    public ACArgument(@NotNull ASTNode node) {
        super(node);
    }
}
