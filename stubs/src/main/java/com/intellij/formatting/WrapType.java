// Stand-in for the IDE platform's WrapType.
package com.intellij.formatting;

public enum WrapType {
    ALWAYS, NONE
}
