/*
 * Supplies a file reference for a path-like element after running its text through the project's
 * .htaccess rewrite rules. UrlRewriteEngine produces the rewritten path, a soft FileReferenceSet
 * is built over it and resolved from top-level roots, and only the reference for the final path
 * segment is handed back.
 */
package com.intellij.lang.apacheConfig.rewriting;

import com.intellij.openapi.paths.PathReference;
import com.intellij.openapi.paths.PathReferenceProviderBase;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReferenceSet;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.SoftFileReferenceSet;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HtaccessBasedPathReferenceProvider extends PathReferenceProviderBase{
  /**
   * Returns false only when no rule rewrote the text; otherwise returns true even if no reference
   * was added.
   */
  @Override
  public boolean createReferences(@NotNull PsiElement psiElement,
                                  int offset,
                                  String text,
                                  @NotNull List<? super PsiReference> references,
                                  boolean soft) {
    String rewrittenPath = UrlRewriteEngine.getInstance(psiElement.getProject()).applyRewriteRules(psiElement);
    if (rewrittenPath == null)
      return false;

    FileReferenceSet set = new SoftFileReferenceSet(
      rewrittenPath,
      psiElement,
      offset,
      null,
      true,
      true, null);

    // Resolves the rewritten path from the top-level roots rather than relative to the element's
    // own file.
    set.addCustomization(FileReferenceSet.DEFAULT_PATH_EVALUATOR_OPTION, FileReferenceSet.ABSOLUTE_TOP_LEVEL);
    FileReference[] allReferences = set.getAllReferences();
    // Keeps only the last segment, so "/img/logo.png" yields a reference to logo.png alone.
    FileReference theLastOne = allReferences.length > 0 ? allReferences[allReferences.length-1] : null;
    if (theLastOne != null) {
      references.add(theLastOne);
    }
    return true;
  }

  @Override
  public PathReference getPathReference(@NotNull String path, @NotNull PsiElement element) {
    // This provider contributes references only, never a PathReference.
    return null;
  }
}
