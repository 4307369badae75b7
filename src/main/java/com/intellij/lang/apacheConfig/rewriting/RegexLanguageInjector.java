/*
 * Marks directive arguments that Apache treats as regular expressions as RegExp language
 * injections. getLanguagesToInject picks the argument by directive name and position; inject
 * registers it; getInjectionTextRange narrows the injected range to the bare lexeme or the text
 * between quotes, falling back to the whole argument.
 */
package com.intellij.lang.apacheConfig.rewriting;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.lang.apacheConfig.psi.ACDirectiveBase;
import com.intellij.lang.apacheConfig.psi.ACPsiUtils;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.InjectedLanguagePlaces;
import com.intellij.psi.LanguageInjector;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLanguageInjectionHost;

import java.util.List;

import org.intellij.lang.regexp.RegExpLanguage;
import org.jetbrains.annotations.NotNull;

public class RegexLanguageInjector implements LanguageInjector {

  public void getLanguagesToInject(@NotNull final PsiLanguageInjectionHost host,
                                   @NotNull final InjectedLanguagePlaces injectionPlacesRegistrar) {
    if (!(host instanceof ACArgument)) {
      return;
    }

    final ACDirectiveBase directiveBase = ACPsiUtils.getDirectiveBase(host);
    if (directiveBase == null)
      return;

    String name = directiveBase.getName();
    List<ACArgument> arguments = directiveBase.getArguments();

    // For RewriteRule the pattern is the first argument; the substitution and flags are left
    // alone.
    if ("RewriteRule".equals(name)) {
      if(arguments.get(0) == host)
        inject(host, injectionPlacesRegistrar);
    } else if("FilesMatch".equals(name)) {
      // Every argument of FilesMatch is injected.
      inject(host, injectionPlacesRegistrar);
    } else if("Files".equals(name)) {
      // Only the regex form, as in Files ~ "\.gif$", with exactly two arguments and a literal "~"
      // first.
      if(arguments.size() == 2 && arguments.get(1) ==  host && arguments.get(0).getText().equals("~"))
        inject(host, injectionPlacesRegistrar);
    } else if("BrowserMatch".equals(name) || "BrowserMatchNoCase".equals(name)) {
      if (arguments.get(0) == host)
        inject(host, injectionPlacesRegistrar);
    } else if("RedirectMatch".equals(name)) {
      // With three arguments (status, regex, target) the regex is second; with two (regex, target)
      // it is first.
      if ((arguments.size() == 3) && (arguments.get(1) == host) ||
          (arguments.size() == 2) && (arguments.get(0) == host))
      inject(host, injectionPlacesRegistrar);
    } else if("SetEnvIf".equals(name) || "SetEnvIfNoCase".equals(name)) {
      // The second argument is the regex tested against the attribute named by the first.
      if (arguments.size() >= 2 && arguments.get(1) == host)
        inject(host, injectionPlacesRegistrar);
    }
  }

  private static void inject(@NotNull final PsiLanguageInjectionHost host,
                             @NotNull final InjectedLanguagePlaces injectionPlacesRegistrar) {
    injectionPlacesRegistrar.addPlace(RegExpLanguage.INSTANCE, getInjectionTextRange(host), null, null);
  }

  @NotNull
  private static TextRange getInjectionTextRange(@NotNull final PsiLanguageInjectionHost host) {
    ASTNode node = host.getNode();
    if (node != null) {
      ASTNode lexem = node.findChildByType(ApacheConfigTokenTypes.ARG_LEXEM);
      if (lexem != null) {
        TextRange parent = host.getTextRange();
        TextRange lexemRange = lexem.getTextRange();
        if (parent.contains(lexemRange)) {
          int start = lexemRange.getStartOffset() - parent.getStartOffset();
          return new TextRange(start, start + lexemRange.getLength());
        }
      } else {
        // Quoted case: the range runs from just after the opening quote to the start of the next
        // quote found after it. Example: "\d+" at offset 50 has its opening quote ending at 51 and
        // closing quote at 54, giving (1, 4).
        ASTNode open = node.findChildByType(ApacheConfigTokenTypes.QUOTE);
        PsiElement sibling = open == null ? null : open.getPsi().getNextSibling();
        if (sibling != null && sibling.getNode() != null) {
          ASTNode close = node.findChildByType(ApacheConfigTokenTypes.QUOTE, sibling.getNode());
          if (close != null) {
            TextRange parent = host.getTextRange();
            int openEndOffset = open.getTextRange().getEndOffset();
            int start = openEndOffset - parent.getStartOffset();
            int end = start + (close.getStartOffset() - openEndOffset);
            if (start >= 0 && end <= parent.getEndOffset()) {
              return new TextRange(start, end);
            }
          }
        }
      }
    }
    // Used when no lexeme or matching quotes are found, covering the whole argument.
    return new TextRange(0, host.getTextLength());
  }
}
