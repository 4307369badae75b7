// Stand-in for the IDE platform's CodeStyleSettings.
package com.intellij.psi.codeStyle;

public class CodeStyleSettings {
}
