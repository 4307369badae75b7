// Stand-in for the IDE platform's ApplicationManager.
package com.intellij.openapi.application;

public final class ApplicationManager {
    private static final Application ourApplication = new Application();

    public static Application getApplication() {
        return ourApplication;
    }
}
