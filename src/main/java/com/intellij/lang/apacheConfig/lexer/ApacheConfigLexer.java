/*
 * Adapts the _ApacheConfigLexer flex scanner to the platform Lexer interface.
 */
package com.intellij.lang.apacheConfig.lexer;

import com.intellij.lexer.FlexAdapter;

public class ApacheConfigLexer extends FlexAdapter {
    public ApacheConfigLexer()
    {
        super(new _ApacheConfigLexer(null));
    }
}
