// Stand-in for the IDE platform's Alignment.
package com.intellij.formatting;

public abstract class Alignment {
}
