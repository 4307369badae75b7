// Stand-in for the IDE platform's ChildAttributes.
package com.intellij.formatting;

public class ChildAttributes {
    public ChildAttributes(Indent childIndent, Alignment alignment) {
    }
}
