/*
 * PSI for a plain directive. accept routes ACPsiVisitor instances to visitACDirective, so tree
 * walks reach it, and hands any other visitor to the inherited accept.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;

import org.jetbrains.annotations.NotNull;

public class ACDirective extends ACDirectiveBase {
    public ACDirective(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        if (visitor instanceof ACPsiVisitor)
            ((ACPsiVisitor)visitor).visitACDirective(this);
        else
            super.accept(visitor);
    }
}
