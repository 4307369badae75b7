/*
 * Builds the syntax tree for an Apache config file by recursive descent. The top level and each
 * section body hold directives and nested sections. A section is a header, a body and a footer
 * whose names must match ignoring case. Each helper advances the builder past what it read, and
 * errors are reported through PsiBuilder.error while parsing continues.
 */
package com.intellij.lang.apacheConfig.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;

import static com.intellij.lang.apacheConfig.parser.ApacheConfigElementTypes.*;

public class ApacheConfigParser implements PsiParser {
    @NotNull
    @Override
    public ASTNode parse(@NotNull IElementType root, PsiBuilder builder) {
        final PsiBuilder.Marker rootMarker = builder.mark();
        // Each branch consumes at least one token, so the loop always reaches end of file.
        while(!builder.eof())
        {
            if(builder.getTokenType() == IDENTIFIER)
                parseDirective(builder);
            else if(builder.getTokenType() == BEGIN_SECTION_START)
                parseSection(builder);
            else if(builder.getTokenType() == WHITE_SPACE)
                builder.advanceLexer();
            else {
                builder.error(ParserErrors.directiveOrSectionBeginExpected());
                builder.advanceLexer();
            }
        }
        rootMarker.done(root);
        return builder.getTreeBuilt();
    }

    /**
     * Expects the current token to be "<". Recursion for nested sections pairs each footer with
     * the innermost open header.
     */
    private void parseSection(PsiBuilder builder) {
        final PsiBuilder.Marker marker = builder.mark();
        final String sectionNameInHeader = parseSectionHeader(builder);
        // Stops at "</" or end of file. Tokens that start neither a directive nor a section are
        // skipped without an error.
        while(builder.getTokenType() != END_SECTION_START && !builder.eof())
        {
            eatWhiteSpaces(builder);
            if(builder.getTokenType() == IDENTIFIER)
                parseDirective(builder);
            else if(builder.getTokenType() == BEGIN_SECTION_START)
                parseSection(builder);
            else if(builder.getTokenType() != END_SECTION_START)
                builder.advanceLexer();
        }
        // Still called at end of file, where no name is found and null comes back, so an unclosed
        // section also gets the mismatch error below.
        final String sectionNameInFooter = parseSectionFooter(builder);
        // The names are compared ignoring case. A missing header name or a mismatch such as
        // "<Files>" closed by "</Directory>" is an error.
        if(sectionNameInHeader == null || !sectionNameInHeader.equalsIgnoreCase(sectionNameInFooter))
            builder.error(ParserErrors.sectionEndExpected());
        marker.done(SECTION);
    }

    /**
     * Expects "</" and returns the footer's name, or null when no identifier follows. The tokens
     * at the name and ">" positions are consumed even when they are wrong.
     */
    private static String parseSectionFooter(PsiBuilder builder)
    {
        String result = null;
        final PsiBuilder.Marker marker = builder.mark();
        builder.advanceLexer(); //Skip "</"
        eatWhiteSpaces(builder);
        if(builder.getTokenType() != IDENTIFIER)
            builder.error(ParserErrors.sectionNameExpected());
        else
            result = builder.getTokenText();
        builder.advanceLexer();
        eatWhiteSpaces(builder);
        if(builder.getTokenType() != SECTION_STOP)
            builder.error(ParserErrors.sectionHeaderEndExpected());
        builder.advanceLexer();
        eatWhiteSpaces(builder);
        marker.done(SECTION_FOOTER);
        return result;
    }

    private static void eatWhiteSpaces(PsiBuilder builder)
    {
        while(builder.getTokenType() == WHITE_SPACE)
            builder.advanceLexer();
    }

    /**
     * Expects "<" and returns the section name or null. Arguments are read until ">", end of file,
     * or a token whose text contains a line break.
     */
    private static String parseSectionHeader(PsiBuilder builder)
    {
        String result = null;
        final PsiBuilder.Marker marker = builder.mark();
        builder.advanceLexer(); //Skip "<"
        eatWhiteSpaces(builder);
        if(builder.getTokenType() != IDENTIFIER)
            builder.error(ParserErrors.sectionNameExpected());
        else
            result = builder.getTokenText();
        builder.advanceLexer();
        while(builder.getTokenType() != SECTION_STOP && !builder.eof() && builder.getTokenText() != null && builder.getTokenText().indexOf('\n') == -1)
        {
            parseArgument(builder, true);
            // Breaks out with an error when an argument is followed by a token that contains a
            // line break and is not a lexeme, whitespace, separator or ">".
            if(!(builder.getTokenType() == ARG_LEXEM || builder.getTokenType() == WHITE_SPACE ||
                builder.getTokenType() == SECTION_STOP || builder.getTokenType() == ARG_SEPARATOR) &&
                (builder.getTokenText() != null && builder.getTokenText().indexOf('\n') != -1))
            {
                builder.error(ParserErrors.argumentOrSectionHeaderEndExpected());
                break;
            }
        }
        // Consumes the token that ended the loop, normally ">". A line break instead is an error.
        if(builder.getTokenType() == WHITE_SPACE)
            builder.error(ParserErrors.sectionHeaderEndExpected());
        else if(!builder.eof()) builder.advanceLexer(); //Skip '>'
        eatWhiteSpaces(builder);
        marker.done(SECTION_HEADER);
        return result;
    }

    /**
     * Parses one argument: either a run of adjacent lexemes or a quoted string. With section
     * false, a ">" counts as a lexeme, since only headers end on it. Any other token is consumed
     * without a node, which is how a directive's name is read.
     */
    private static void parseArgument(PsiBuilder builder, boolean section)
    {
        //Sequence of arg lexems
        if(isArgLexem(builder, section)) {
            final PsiBuilder.Marker argument = builder.mark();
            while(isArgLexem(builder, section) || builder.getTokenType() == IDENTIFIER){
                // rawLookup(1) is read before advancing and sees the very next token. So the
                // argument stops after a token followed directly by whitespace, while tokens
                // written with no gap stay in one ARGUMENT.
                boolean isWhitespace = builder.rawLookup(1) == WHITE_SPACE;
                builder.advanceLexer();
                if(isWhitespace)
                    break;
            }
            argument.done(ARGUMENT);
        }
        else if(builder.getTokenType() == QUOTE) //Single quoted argument
        {
            final PsiBuilder.Marker argument = builder.mark();
            builder.advanceLexer(); //Skip the first quote char
            // After the opening quote only a lexeme, a separator or the closing quote may follow.
            // Anything else leaves an ARGUMENT holding just the quote.
            if(builder.getTokenType() != ARG_LEXEM && builder.getTokenType() != QUOTE && builder.getTokenType() != ARG_SEPARATOR)
            {
                builder.error(ParserErrors.argumentParseError());
                argument.done(ARGUMENT);
            }
            else
            {
                if(builder.getTokenType() != QUOTE) {
                    //Inside quotes
                    while(builder.getTokenType() == ARG_LEXEM || builder.getTokenType() == ARG_SEPARATOR)
                        builder.advanceLexer();
                    // An unterminated quote ends the argument before the offending token.
                    if(builder.getTokenType() != QUOTE)
                    {
                        builder.error(ParserErrors.quoteExpected());
                        argument.done(ARGUMENT);
                        return;
                    }
                    //Skip last quote
                    builder.advanceLexer();
                    argument.done(ARGUMENT);
                }
                else
                {
                    builder.advanceLexer();
                    argument.done(ARGUMENT);
                }
            }
        }
        else
            builder.advanceLexer();
    }

    private static boolean isArgLexem(PsiBuilder builder, boolean section)
    {
        final IElementType type = builder.getTokenType();
        return (type == ARG_LEXEM) || (!section && type == SECTION_STOP);
    }

    /**
     * The first parseArgument call consumes the directive's IDENTIFIER through its fallback
     * branch. Arguments are then read while the next token is a lexeme, ">", quote, separator or
     * whitespace without a line break, so the directive ends at the first line break.
     */
    private void parseDirective(PsiBuilder builder) {
        final PsiBuilder.Marker marker = builder.mark();
        do{
            parseArgument(builder, false);
        } while((isArgLexem(builder, false) || builder.getTokenType() == QUOTE) ||
                builder.getTokenType() == ARG_SEPARATOR ||
                (builder.getTokenType() == WHITE_SPACE && builder.getTokenText() != null && builder.getTokenText().indexOf('\n') == -1
                        && !builder.eof())
        );
        eatWhiteSpaces(builder);
        marker.done(DIRECTIVE);
    }
}
