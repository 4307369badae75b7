/*
 * Project service that rewrites an element's URL text using rewrite rules from Apache config files
 * in the element's directory and its ancestors. applyRewriteRules collects files via
 * getHtaccessFiles, nearest directory first, and the first rule whose pattern fully matches
 * decides the result.
 */
package com.intellij.lang.apacheConfig.rewriting;

import com.intellij.lang.apacheConfig.psi.ACFile;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.xml.XmlAttributeValue;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class UrlRewriteEngine {
  private final Project myProject;

  public static UrlRewriteEngine getInstance(Project project) {
    return project.getService(UrlRewriteEngine.class);
  }

  public UrlRewriteEngine(Project project) {
    myProject = project;
  }

  @Nullable
  public String applyRewriteRules(PsiElement psiElement) {
    String url = psiElement instanceof XmlAttributeValue ? ((XmlAttributeValue) psiElement).getValue() : psiElement.getText();
    if(StringUtil.isEmpty(url))
      return null;

    List<ACFile> files = getHtaccessFiles(psiElement);
    for (ACFile file : files) {
      for (RewriteRule rewriteRule : file.getRewriteRules()) {
        try {
          if(!rewriteRule.canBeApplied(url))
            continue;
          return rewriteRule.apply(url);
        } catch (ProcessCanceledException e) {
          // ignore
        }
      }
    }

    return null;
  }

  /**
   * Walks upward from the file's directory and stops after the content root. For
   * /proj/web/img/page.html under root /proj it checks img, web, then proj. A file outside any
   * content root makes the walk go up to the filesystem root.
   */
  private List<ACFile> getHtaccessFiles(PsiElement psiHost) {
      List<ACFile> result = new ArrayList<ACFile>();

      PsiFile containingFile = psiHost.getContainingFile();
      if (containingFile != null && containingFile.getVirtualFile() != null) {
        VirtualFile contentRoot = ProjectRootManager.getInstance(psiHost.getProject()).getFileIndex().getContentRootForFile(containingFile.getVirtualFile());

        PsiDirectory dir = containingFile.getParent();
        while(dir != null) {
          ACFile f = lookupForHtaccess(dir);
          if(f != null)
            result.add(f);

          if(dir.getVirtualFile().equals(contentRoot))
            break;

          dir = dir.getParent();
        }
      }

      return result;
    }

  private ACFile lookupForHtaccess(PsiDirectory dir) {
    // At most one config file per directory is used: the first ACFile in the listing.
    for (PsiFile f : dir.getFiles()) {
      if (f instanceof ACFile){
        return (ACFile)f;
      }
    }
    return null;
  }
}
