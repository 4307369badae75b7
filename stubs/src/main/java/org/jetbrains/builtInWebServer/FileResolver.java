// Stand-in for the IDE platform's web server FileResolver.
package org.jetbrains.builtInWebServer;

public interface FileResolver {
}
