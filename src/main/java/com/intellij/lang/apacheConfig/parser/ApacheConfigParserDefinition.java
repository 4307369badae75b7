/*
 * Plugs the Apache config language into the platform: it supplies the lexer, the parser, the file
 * node type and the comment tokens, and turns each AST node into its PSI element. A new lexer and
 * a new parser are created on each call.
 */
package com.intellij.lang.apacheConfig.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lang.apacheConfig.ApacheConfigLanguage;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigLexer;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.lang.apacheConfig.psi.ACDirective;
import com.intellij.lang.apacheConfig.psi.ACElement;
import com.intellij.lang.apacheConfig.psi.ACFile;
import com.intellij.lang.apacheConfig.psi.ACSection;
import com.intellij.lang.apacheConfig.psi.ACWhitespace;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.IStubFileElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;

public class ApacheConfigParserDefinition implements ParserDefinition {
    /**
     * Stub-capable file element type named "ApacheConfig"; the platform hands it to the parser as
     * the root type.
     */
    public static final IFileElementType FILE_TYPE = new IStubFileElementType("ApacheConfig", ApacheConfigLanguage.INSTANCE);

    @NotNull
    @Override
    public Lexer createLexer(Project project) {
        return new ApacheConfigLexer();
    }

    @NotNull
    @Override
    public PsiParser createParser(Project project) {
        return new ApacheConfigParser();
    }

    @Override
    @NotNull
    public IFileElementType getFileNodeType() {
        return FILE_TYPE;
    }

    /**
     * Only end-of-line comments count as comments.
     */
    @Override
    @NotNull
    public TokenSet getCommentTokens() {
        return ApacheConfigElementTypes.COMMENTS;
    }

    /**
     * No token type is treated as a string literal, quoted arguments included.
     */
    @Override
    @NotNull
    public TokenSet getStringLiteralElements() {
        return TokenSet.EMPTY;
    }

    /**
     * Sections, whitespace, directives and arguments get their own PSI classes. Every other node,
     * including section headers, footers and plain tokens, becomes an ACElement.
     */
    @Override
    @NotNull
    public PsiElement createElement(ASTNode node) {
        final IElementType elementType = node.getElementType();
        if (elementType == ApacheConfigElementTypes.SECTION)
            return new ACSection(node);
        if (elementType == ApacheConfigElementTypes.WHITE_SPACE)
            return new ACWhitespace(node);
        if(elementType == ApacheConfigElementTypes.DIRECTIVE)
            return new ACDirective(node);
        if(elementType == ApacheConfigElementTypes.ARGUMENT)
            return new ACArgument(node);
        return new ACElement(node);
    }

    @NotNull
    @Override
    public PsiFile createFile(@NotNull FileViewProvider viewProvider) {
        return new ACFile(viewProvider, ApacheConfigLanguage.INSTANCE);
    }

    /**
     * MAY puts no requirement on whitespace between any two tokens.
     */
    @Override
    @NotNull
    public SpaceRequirements spaceExistenceTypeBetweenTokens(ASTNode left, ASTNode right) {
        return SpaceRequirements.MAY;
    }
}
