/*
 * Serves a fallback resource for web server requests, as named by a FallbackResource directive in
 * the project's .htaccess file. The resolver looks up .htaccess by path, parses its PSI under a
 * read action, and maps the directive's argument back to path info. Content changes to any file
 * named .htaccess clear the cache, so a changed fallback takes effect.
 */
package com.intellij.lang.apacheConfig

import com.intellij.lang.apacheConfig.psi.ACDirective
import com.intellij.lang.apacheConfig.psi.ACPsiVisitor
import com.intellij.openapi.application.runReadAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.text.StringUtil
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import org.jetbrains.builtInWebServer.FileResolver
import org.jetbrains.builtInWebServer.PathInfo
import org.jetbrains.builtInWebServer.PathQuery
import org.jetbrains.builtInWebServer.PrefixlessWebServerRootsProvider
import org.jetbrains.builtInWebServer.WebServerPathToFileManager

private class HtaccessWebServerRootsProvider : PrefixlessWebServerRootsProvider() {
  override fun isClearCacheOnFileContentChanged(file: VirtualFile): Boolean {
    // Matches by name only, so a .htaccess file in any directory triggers clearing.
    return StringUtil.equals(file.nameSequence, HTACCESS_PATH)
  }

  override fun resolve(path: String, project: Project, resolver: FileResolver, pathQuery: PathQuery): PathInfo? {
    // The .htaccess file itself is never redirected to the fallback.
    if (path == HTACCESS_PATH || !pathQuery.useHtaccess) {
      return null
    }
    val htaccessVirtualFile = WebServerPathToFileManager.getInstance(project).findVirtualFile(HTACCESS_PATH) ?: return null

    val fallbackPath = runReadAction {
      PsiManager.getInstance(project).findFile(htaccessVirtualFile)?.let { getFallbackResource(it) }
    }
    // Skipping a fallback equal to the requested path stops the provider from answering that path
    // with itself.
    return if (fallbackPath == null || fallbackPath == path) {
      null
    }
    else {
      WebServerPathToFileManager.getInstance(project).getPathInfo(fallbackPath)
    }
  }

  // This provider only resolves paths; it never maps files back to paths.
  override fun getPathInfo(file: VirtualFile, project: Project): PathInfo? = null
}

internal const val HTACCESS_PATH = ".htaccess"

// Returns the argument of a FallbackResource directive that has exactly one argument, if any.
internal fun getFallbackResource(file: PsiFile) : String? {
  var result : String? = null
  file.accept(object : ACPsiVisitor() {
    override fun visitACDirective(directive: ACDirective) {
      if (directive.name == "FallbackResource") {
        val arguments = directive.arguments
        if (arguments.size == 1) {
          // Each match overwrites result, so the last matching directive visited wins.
          result = arguments[0].text
        }
      }
    }
  })
  return result
}
