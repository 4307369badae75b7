/*
 * Builds the localized messages the parser attaches to its errors, each looked up by key in
 * ApacheConfigBundle when called; @Nls marks them as user-facing text.
 */
package com.intellij.lang.apacheConfig.parser;

import com.intellij.lang.apacheConfig.ApacheConfigBundle;

import org.jetbrains.annotations.Nls;

public final class ParserErrors {
    /**
     * Reported when a section's header and footer names differ or the header has no name.
     */
    @Nls
    public static String sectionEndExpected() {
        return ApacheConfigBundle.message("error.section.end.expected");
    }

    @Nls
    public static String sectionNameExpected() {
        return ApacheConfigBundle.message("error.section.name.expected");
    }

    @Nls
    public static String sectionHeaderEndExpected() {
        return ApacheConfigBundle.message("error.section.header.end.expected");
    }

    @Nls
    public static String argumentOrSectionHeaderEndExpected() {
        return ApacheConfigBundle.message("error.argument.or.section.header.end.expected");
    }

    @Nls
    public static String argumentParseError() {
        return ApacheConfigBundle.message("error.argument.parse.error");
    }

    /**
     * Reported for a quoted argument with no closing quote.
     */
    @Nls
    public static String quoteExpected() {
        return ApacheConfigBundle.message("error.quote.expected");
    }

    @Nls
    public static String directiveOrSectionBeginExpected() {
        return ApacheConfigBundle.message("error.directive.or.section.begin.expected");
    }
}
