// Stand-in for the IDE platform's Wrap; the example host's formatter does not wrap.
package com.intellij.formatting;

public class Wrap {
    public static Wrap createWrap(WrapType type, boolean wrapFirstElement) {
        return new Wrap();
    }
}
