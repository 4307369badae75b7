package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.formatting.WrapType;
import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ACSectionBlock extends ACBlock {
  public ACSectionBlock(ASTNode node) {
    super(node, Indent.getNoneIndent());
  }

  @NotNull
  @Override
  public List<Block> getSubBlocks() {
    final List<Block> result = new ArrayList<Block>();
    for(ASTNode node:getNode().getChildren(null))
    {
      if(node.getElementType() == ApacheConfigElementTypes.DIRECTIVE)
        result.add(new ACDirectiveBlock(node, Indent.getNormalIndent()));
      else if(node.getElementType() == ApacheConfigElementTypes.SECTION_HEADER || node.getElementType() == ApacheConfigElementTypes.SECTION_FOOTER)
        result.add(new ACSectionHeaderOrFooterBlock(node));
    }
    return result;
  }

  @Override
  public Wrap getWrap() {
    return Wrap.createWrap(WrapType.ALWAYS, false);
  }

  /**
   * Zero spaces and at least one line feed, with existing line breaks kept. So each child starts
   * on its own line, while up to 100 existing blank lines between children are kept.
   */
  @Override
  public Spacing getSpacing(Block child1, @NotNull Block child2) {
    return Spacing.createSpacing(0,0,1,true, 100);
  }

  @NotNull
  @Override
  public ChildAttributes getChildAttributes(int newChildIndex) {
    // A child typed inside a section gets the normal indent of its directives.
    return new ChildAttributes(Indent.getNormalIndent(), null);
  }

  @Override
  public boolean isLeaf() {
    return false;
  }
}
