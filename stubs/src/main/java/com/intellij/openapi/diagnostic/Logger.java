// Stand-in for the IDE platform's Logger, over java.util.logging.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public final class Logger {
    private final java.util.logging.Logger myLogger;

    private Logger(java.util.logging.Logger logger) {
        myLogger = logger;
    }

    public static Logger getInstance(Class<?> cl) {
        return new Logger(java.util.logging.Logger.getLogger(cl.getName()));
    }

    public boolean isDebugEnabled() {
        return myLogger.isLoggable(Level.FINE);
    }

    public void debug(String message) {
        myLogger.fine(message);
    }
}
