/*
 * Adds the composite node types the parser builds on top of the token types, so one static import
 * gives the parser both.
 */
package com.intellij.lang.apacheConfig.parser;

import com.intellij.lang.apacheConfig.ApacheConfigElementType;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.psi.tree.TokenSet;

public class ApacheConfigElementTypes extends ApacheConfigTokenTypes{
  /**
   * The only comment token type, handed to the platform by the parser definition.
   */
  public static final TokenSet COMMENTS = TokenSet.create(END_OF_LINE_COMMENT);
  public static final ApacheConfigElementType SECTION = new ApacheConfigElementType("SECTION");
  public static final ApacheConfigElementType DIRECTIVE = new ApacheConfigElementType("DIRECTIVE");
  public static final ApacheConfigElementType SECTION_HEADER = new ApacheConfigElementType("SECTION_HEADER");
  public static final ApacheConfigElementType SECTION_FOOTER = new ApacheConfigElementType("SECTION_FOOTER");
}
