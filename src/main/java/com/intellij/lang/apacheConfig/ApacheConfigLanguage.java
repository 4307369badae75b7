/*
 * One shared language object with ID ApacheConfig; the private constructor allows no other.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.lang.Language;

public final class ApacheConfigLanguage extends Language {
    public static final ApacheConfigLanguage INSTANCE = new ApacheConfigLanguage();

    private ApacheConfigLanguage() {
        super("ApacheConfig");
    }
}
