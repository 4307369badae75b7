package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;

import org.jetbrains.annotations.NotNull;

/**
 * A section's name and arguments are those of its header.
 */
public class ACSection extends ACDirectiveBase {
    public ACSection(@NotNull ASTNode node) {
        super(node);
    }

    @NotNull
    @Override
    protected ASTNode getNameAndArgumentsNode() {
        // Name and arguments are read from the SECTION_HEADER child, not from the section's body
        // or footer.
        return getNode().findChildByType(ApacheConfigElementTypes.SECTION_HEADER);
    }
}
