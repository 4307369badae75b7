/*
 * Looks up messages by key in one resource bundle loaded at class initialization; an unknown key
 * throws MissingResourceException.
 */
package com.intellij.lang.apacheConfig;

import java.util.ResourceBundle;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class ApacheConfigBundle {
    private static final ResourceBundle ourBundle = ResourceBundle.getBundle("messages.ApacheConfigBundle");

    @Nls
    public static String message(@NotNull String key) {
        return ourBundle.getString(key);
    }
}
