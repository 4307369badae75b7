/*
 * PSI root of a parsed config file. getRewriteRules walks the tree with an ACPsiVisitor, whose
 * visitACDirective checks each directive it is given. From each one it builds a RewriteRule,
 * taking the first argument as pattern and the second, when present, as substitution, both
 * stripped of surrounding double quotes.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.Language;
import com.intellij.lang.apacheConfig.rewriting.RewriteRule;
import com.intellij.psi.FileViewProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.jetbrains.annotations.NotNull;

public class ACFile extends PsiFileBase {
    public ACFile(@NotNull FileViewProvider viewProvider, @NotNull Language language) {
        super(viewProvider, language);
    }

    /**
     * One rule per RewriteRule directive, in file order; a rule whose pattern does not compile is
     * left out.
     */
    @NotNull
    public List<RewriteRule> getRewriteRules() {
        final List<RewriteRule> result = new ArrayList<RewriteRule>();
        accept(new ACPsiVisitor() {
            @Override
            public void visitACDirective(@NotNull ACDirective directive) {
                List<ACArgument> arguments = directive.getArguments();
                // Names compare case-sensitively, so a lowercase rewriterule gives no rule, and a
                // RewriteRule with no arguments gives none either.
                if (!"RewriteRule".equals(directive.getName()) || arguments.isEmpty())
                    return;
                try {
                    result.add(new RewriteRule(unquote(arguments.get(0).getText()),
                                               arguments.size() > 1 ? unquote(arguments.get(1).getText()) : null));
                }
                catch (PatternSyntaxException ignored) {
                }
            }
        });
        return result;
    }

    private static String unquote(String text) {
        // Strips one pair only when both ends are quotes: "\"/new/$1\"" gives /new/$1, while a
        // lone quote, of length 1, stays as it is.
        return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }
}
