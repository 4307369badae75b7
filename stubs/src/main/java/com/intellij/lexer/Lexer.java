// Stand-in for the IDE platform's Lexer.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

/**
 * Lacks getTokenEnd, getState and the buffer getters of the platform's Lexer.
 */
public abstract class Lexer {
    public abstract void start(CharSequence buffer, int startOffset, int endOffset, int initialState);

    public abstract IElementType getTokenType();

    public abstract int getTokenStart();

    public abstract void advance();
}
