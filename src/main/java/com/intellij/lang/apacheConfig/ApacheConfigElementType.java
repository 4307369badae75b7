/*
 * Node types bound to the ApacheConfig language singleton, each labelled by its debug name.
 */
package com.intellij.lang.apacheConfig;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;

public class ApacheConfigElementType extends IElementType {
    public ApacheConfigElementType(@NotNull String debugName) {
        super(debugName, ApacheConfigLanguage.INSTANCE);
    }
}
