package com.intellij.lang.apacheConfig;

import com.intellij.openapi.fileTypes.LanguageFileType;

/**
 * The type of .htaccess files, registered in plugin.xml by file name.
 */
public final class ApacheConfigFileType extends LanguageFileType {
    /**
     * The only instance; the private constructor keeps others from being made.
     */
    public static final ApacheConfigFileType INSTANCE = new ApacheConfigFileType();

    private ApacheConfigFileType() {
        super(ApacheConfigLanguage.INSTANCE);
    }
}
