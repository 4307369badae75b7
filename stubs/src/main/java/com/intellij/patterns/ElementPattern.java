// Stand-in for the IDE platform's ElementPattern.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

public interface ElementPattern<T> {
    boolean accepts(Object o, ProcessingContext context);
}
