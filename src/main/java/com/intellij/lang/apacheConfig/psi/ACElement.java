/*
 * Base PSI class for this language, each instance wrapping one syntax tree node.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class ACElement extends ASTWrapperPsiElement {
    public ACElement(@NotNull ASTNode node) {
        super(node);
    }
}
