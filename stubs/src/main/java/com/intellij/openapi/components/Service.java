// Stand-in for the IDE platform's Service annotation.
package com.intellij.openapi.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * There is no level argument here, unlike the platform's annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Service {
}
