// Stand-in for the IDE platform's PathReference.
package com.intellij.openapi.paths;

public class PathReference {
}
