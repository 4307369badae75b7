package com.intellij.lang.apacheConfig.psi;

import com.intellij.psi.PsiRecursiveElementVisitor;

import org.jetbrains.annotations.NotNull;

/**
 * Visits every element of a file; directives, those inside sections too, go to visitACDirective.
 */
public abstract class ACPsiVisitor extends PsiRecursiveElementVisitor {
    public void visitACDirective(@NotNull ACDirective directive) {
        // Overrides that skip this call do not descend into the directive's children.
        visitElement(directive);
    }
}
