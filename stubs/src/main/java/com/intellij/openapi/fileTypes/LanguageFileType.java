// Stand-in for the IDE platform's LanguageFileType.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;

/**
 * The platform class also requires a name, description, default extension and icon.
 */
public abstract class LanguageFileType {
    private final Language myLanguage;

    protected LanguageFileType(Language language) {
        myLanguage = language;
    }

    public Language getLanguage() {
        return myLanguage;
    }
}
