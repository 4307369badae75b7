/*
 * A plain wrapper element over one node, adding nothing to ACElement.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class ACWhitespace extends ACElement {
    public ACWhitespace(@NotNull ASTNode node) {
        super(node);
    }
}
