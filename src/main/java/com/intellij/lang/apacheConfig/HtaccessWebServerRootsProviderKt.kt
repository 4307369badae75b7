package com.intellij.lang.apacheConfig

import com.intellij.lang.apacheConfig.psi.ACDirective
import com.intellij.lang.apacheConfig.psi.ACPsiVisitor
import com.intellij.psi.PsiFile

internal const val HTACCESS_PATH = ".htaccess"

// Returns the argument of a FallbackResource directive that has exactly one argument, if any.
internal fun getFallbackResource(file: PsiFile) : String? {
  var result : String? = null
  file.accept(object : ACPsiVisitor() {
    override fun visitACDirective(directive: ACDirective) {
      if (directive.name == "FallbackResource") {
        val arguments = directive.arguments
        if (arguments.size == 1) {
          // A later matching directive overwrites an earlier one, so the last match wins.
          result = arguments[0].text
        }
      }
    }
  })
  // Null when no FallbackResource directive with one argument was visited.
  return result
}
