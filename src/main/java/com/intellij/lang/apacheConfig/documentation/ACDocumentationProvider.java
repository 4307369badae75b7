/*
 * Supplies quick documentation for Apache directives. getUrlFor builds a link to the module's
 * online page, and generateDoc renders an HTML summary of the directive's index entry. Both return
 * null for elements that are not directives or that have no index entry.
 */
package com.intellij.lang.apacheConfig.documentation;

import com.intellij.lang.apacheConfig.ApacheConfigBundle;
import com.intellij.lang.apacheConfig.psi.ACDirectiveBase;
import com.intellij.lang.apacheConfig.psi.schema.ACDirectiveIndex;
import com.intellij.lang.documentation.DocumentationProvider;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.psi.PsiElement;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nls;

public class ACDocumentationProvider implements DocumentationProvider {
    @Override
    public List<String> getUrlFor(PsiElement element, PsiElement originalElement) {
        if (element instanceof ACDirectiveBase) {
            ACDirectiveBase directiveBase = (ACDirectiveBase) element;
            // Looks the name up in the shared index rather than through directiveBase.resolve();
            // with no entry or no module, no URL can be built, so null is returned.
            ACDirectiveIndex.DirectiveEntry directiveEntry = ACDirectiveIndex.shared().resolve(directiveBase.getName());
            String module = directiveEntry != null ? directiveEntry.getModule() : null;
            return module != null ? Collections.singletonList(DocumentationUtil
                .getURL(module, directiveBase.getName())) : null;
        }
        return null;
    }

    @Nls
    @Override
    public String generateDoc(PsiElement element, PsiElement originalElement) {
        if (element instanceof ACDirectiveBase) {
            ACDirectiveBase directiveBase = (ACDirectiveBase) element;
            ACDirectiveIndex.DirectiveEntry directiveEntry = directiveBase.resolve();
            if (directiveEntry != null) {
                // Four labelled lines follow, each ending in <br>; the context prints in the
                // list's string form, so a list holding only htaccess shows as "[htaccess]".
                @NlsSafe String result = "<b>" + ApacheConfigBundle.message("description.title") + ":</b> " + directiveEntry.getDescription() + "<br>";
                result += "<b>" + ApacheConfigBundle.message("syntax.title") + ": </b>" + directiveEntry.getSyntax() + "<br>";
                result += "<b>" + ApacheConfigBundle.message("module.title") + ": </b>" + directiveEntry.getModule() + "<br>";
                result += "<b>" + ApacheConfigBundle.message("context.title") + ": </b>" + directiveEntry.getContext() + "<br>";
                return result;
            }
        }
        return null;
    }
}
