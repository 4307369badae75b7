package com.intellij.lang.apacheConfig.lexer;

import com.intellij.lexer.FlexLexer;
import com.intellij.psi.tree.IElementType;

import java.io.StringReader;

import static com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes.*;

%%

%class _ApacheConfigLexer
%implements FlexLexer
%unicode
%char
%function advance
%type IElementType

%{
  private int myStart;

  public void reset(CharSequence buffer, int start, int end, int initialState) {
    myStart = start;
    yyreset(new StringReader(buffer.subSequence(start, end).toString()));
    yybegin(initialState);
  }

  public int getTokenStart() {
    return myStart + (int)yychar;
  }
%}

BLANK=[ \t\f]+
NEWLINE=\r\n|\r|\n
NAME=[A-Za-z_][A-Za-z0-9_]*

%state ARGS, SECTION_NAME, QUOTED

%%

<YYINITIAL> {
  "#"[^\r\n]*                        { return END_OF_LINE_COMMENT; }
  "</"                               { yybegin(SECTION_NAME); return END_SECTION_START; }
  "<"                                { yybegin(SECTION_NAME); return BEGIN_SECTION_START; }
}
<YYINITIAL, SECTION_NAME> {NAME}     { yybegin(ARGS); return IDENTIFIER; }
<ARGS> {
  \"                                 { yybegin(QUOTED); return QUOTE; }
  ">"                                { return SECTION_STOP; }
  ([^ \t\f\r\n\"\\>]|\\[^\r\n])+     { return ARG_LEXEM; }
}
<QUOTED> {
  \"                                 { yybegin(ARGS); return QUOTE; }
  ([^\"\\\r\n]|\\[^\r\n])+           { return ARG_LEXEM; }
}
<ARGS, QUOTED> \\{NEWLINE}           { return ARG_SEPARATOR; }
{BLANK}?{NEWLINE}[ \t\f\r\n]*        { yybegin(YYINITIAL); return WHITE_SPACE; }
{BLANK}                              { return WHITE_SPACE; }
[^]                                  { return BAD_CHARACTER; }
