package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.lang.ASTNode;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A single token inside a directive. It has no children, so it needs no spacing or wrap.
 */
public class ACLeafBlock extends ACBlock {
    /**
     * Creates a leaf block with an absolute none indent.
     * @param node         AST node which is represented with the given block.
     */
    public ACLeafBlock(ASTNode node) {
        super(node, Indent.getAbsoluteNoneIndent());
    }
    @NotNull
    @Override
    public List<Block> getSubBlocks() {
        return Collections.emptyList();
    }

    @Override
    public Wrap getWrap() {
        return null;
    }

    @Override
    public Spacing getSpacing(Block child1, @NotNull Block child2) {
        // There are no children, so the formatter never asks for spacing between them.
        return null;
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        return null;
    }
}
