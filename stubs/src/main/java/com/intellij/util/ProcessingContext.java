// Stand-in for the IDE platform's ProcessingContext.
package com.intellij.util;

/**
 * No members here, unlike the platform's context.
 */
public class ProcessingContext {
}
