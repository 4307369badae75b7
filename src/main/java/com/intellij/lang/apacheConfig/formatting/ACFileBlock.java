/*
 * Root formatter block for a whole config file, with no indent. Top-level directives become
 * directive blocks and sections become section blocks, while every other child node, whitespace
 * included, gets no block.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ACFileBlock extends ACBlock {

    public ACFileBlock(ASTNode fileNode) {
        super(fileNode, Indent.getNoneIndent());
    }

    @NotNull
    @Override
    public List<Block> getSubBlocks() {
        List<Block> blocks = new ArrayList<Block>();
        for (ASTNode node : getNode().getChildren(null)) {
            if (node.getElementType() == ApacheConfigElementTypes.DIRECTIVE) {
                blocks.add(new ACDirectiveBlock(node, Indent.getNoneIndent()));
            } else if (node.getElementType() == ApacheConfigElementTypes.SECTION) {
                blocks.add(new ACSectionBlock(node));
            }
        }
        return blocks;
    }

    @Override
    public Wrap getWrap() {
        return null;
    }

    @Override
    public Spacing getSpacing(Block child1, @NotNull Block child2) {
        // Zero spaces but at least one line feed between top-level blocks, keeping existing line
        // breaks and up to 100 blank lines, so each directive or section sits on its own line.
        return Spacing.createSpacing(0, 0, 1, true, 100);
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        // Anything typed at top level starts at column zero with no alignment.
        return new ChildAttributes(Indent.getNoneIndent(), null);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }
}
