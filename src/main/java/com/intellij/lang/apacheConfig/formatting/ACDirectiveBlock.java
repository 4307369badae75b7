/*
 * Formats one directive. Each non-whitespace child node becomes a leaf block, tokens are set
 * exactly one space apart, and the directive as a whole is always wrapped onto its own line.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.formatting.WrapType;
import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ACDirectiveBlock extends ACBlock {
    public ACDirectiveBlock(ASTNode node, Indent indent) {
        super(node, indent);
    }

    @NotNull
    @Override
    public List<Block> getSubBlocks() {
        List<Block> result = new ArrayList<Block>();
        for (ASTNode subNode : getNode().getChildren(null)) {
            if (subNode.getElementType() != ApacheConfigTokenTypes.WHITE_SPACE) {
                result.add(new ACLeafBlock(subNode));
            }
        }
        return result;
    }

    @Override
    public Wrap getWrap() {
        // WrapType.ALWAYS makes the formatter put this directive block on a new line.
        return Wrap.createWrap(WrapType.ALWAYS, false);
    }

    @Override
    public Spacing getSpacing(Block child1, @NotNull Block child2) {
        // Minimum and maximum spaces are both 1, so a run of spaces collapses to one; existing
        // line breaks are kept, but no blank lines are allowed inside a directive.
        return Spacing.createSpacing(1, 1, 0, true, 0);
    }

    @NotNull
    @Override
    public ChildAttributes getChildAttributes(int newChildIndex) {
        // A child added inside the directive takes the directive's own indent and no alignment.
        return new ChildAttributes(getIndent(), null);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }
}
