// Stand-in for the IDE platform's CompletionType.
package com.intellij.codeInsight.completion;

public enum CompletionType {
    BASIC
}
