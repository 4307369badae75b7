// Stand-in for the IDE platform's NlsSafe annotation.
package com.intellij.openapi.util;

public @interface NlsSafe {
}
