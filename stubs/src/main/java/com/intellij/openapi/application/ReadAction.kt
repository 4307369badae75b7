// Stand-in for the IDE platform's runReadAction.
package com.intellij.openapi.application

/**
 * Runs the block directly, taking no read lock, unlike the platform.
 */
fun <T> runReadAction(runnable: () -> T): T = runnable()
