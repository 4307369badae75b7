/*
 * Base formatter block for Apache config files that wraps one AST node with a fixed indent, taking
 * its text range from the node and never asking for alignment. Blocks are complete leaves by
 * default; container subclasses such as the file and directive blocks override isLeaf to return
 * false and supply sub-blocks.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.ASTBlock;
import com.intellij.formatting.Alignment;
import com.intellij.formatting.Indent;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

import org.jetbrains.annotations.NotNull;

public abstract class ACBlock implements ASTBlock {
    private final ASTNode myNode;
    private final Indent myIndent;

    public ACBlock(@NotNull ASTNode node, @NotNull Indent indent) {
        myNode = node;
        myIndent = indent;
    }

    @NotNull
    @Override
    public TextRange getTextRange() {
        return myNode.getTextRange();
    }

    @Override
    public Indent getIndent() {
        return myIndent;
    }

    @Override
    public Alignment getAlignment() {
        return null;
    }

    @Override
    public boolean isIncomplete() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public ASTNode getNode() {
        return myNode;
    }
}
