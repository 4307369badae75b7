// Stand-in for the IDE platform's ASTBlock.
package com.intellij.formatting;

import com.intellij.lang.ASTNode;

public interface ASTBlock extends Block {
    ASTNode getNode();
}
