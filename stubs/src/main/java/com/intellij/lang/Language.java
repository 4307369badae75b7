// Stand-in for the IDE platform's Language.
package com.intellij.lang;

public abstract class Language {
    private final String myID;

    /**
     * Unlike the platform, the language is not registered by its ID here.
     */
    protected Language(String id) {
        myID = id;
    }

    public String getID() {
        return myID;
    }
}
