/*
 * Lays out a section header or footer such as "<Directory /var/www>" on one line at an absolute
 * zero indent. Each non-whitespace child becomes a leaf block, no wrapping is allowed, and spacing
 * puts exactly one space before each argument and none elsewhere.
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

public class ACSectionHeaderOrFooterBlock extends ACBlock{
  public ACSectionHeaderOrFooterBlock(ASTNode node) {
    super(node, Indent.getAbsoluteNoneIndent());
  }

  @NotNull
  @Override
  public List<Block> getSubBlocks() {
    final List<Block> result = new ArrayList<Block>();
    for(ASTNode node:getNode().getChildren(null))
    {
      if(node.getElementType() != ApacheConfigTokenTypes.WHITE_SPACE)
        result.add(new ACLeafBlock(node));
    }
    return result;
  }

  @Override
  public Wrap getWrap() {
    return Wrap.createWrap(WrapType.NONE, false);
  }

  @Override
  public Spacing getSpacing(Block child1, @NotNull Block child2) {
    // The casts require every child block to be an ACBlock so that its node's type can be read.
    ACBlock ac1 = (ACBlock)child1;
    ACBlock ac2 = (ACBlock)child2;
    if((ac1.getNode().getElementType() == ApacheConfigTokenTypes.IDENTIFIER ||
      ac1.getNode().getElementType() == ApacheConfigTokenTypes.ARGUMENT) &&
      ac2.getNode().getElementType() == ApacheConfigTokenTypes.ARGUMENT)
    {
      // One space and no line break, e.g. between "Directory" and "/var/www" or between two
      // arguments.
      return Spacing.createSpacing(1,1,0,false, 0);
    }
    // All other pairs are joined, e.g. "<" with the section name and the last argument with ">".
    return Spacing.createSpacing(0,0,0,false, 0);
  }

  @NotNull
  @Override
  public ChildAttributes getChildAttributes(int newChildIndex) {
    return new ChildAttributes(Indent.getAbsoluteNoneIndent(), null);
  }

  @Override
  public boolean isLeaf() {
    return false;
  }
}
