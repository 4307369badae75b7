// Stand-in for the IDE platform's CompletionContributor.
package com.intellij.codeInsight.completion;

import com.intellij.patterns.ElementPattern;
import com.intellij.psi.PsiElement;
import com.intellij.util.ProcessingContext;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CompletionContributor {
    private final Map<ElementPattern<? extends PsiElement>, CompletionProvider<CompletionParameters>> myProviders = new LinkedHashMap<>();

    public void extend(CompletionType type, ElementPattern<? extends PsiElement> place, CompletionProvider<CompletionParameters> provider) {
        // The completion type is ignored, and a pattern already present has its provider replaced;
        // the platform keeps every registration.
        myProviders.put(place, provider);
    }

    /** Runs each provider whose pattern accepts the position. */
    public void fillCompletionVariants(CompletionParameters parameters, CompletionResultSet result) {
        myProviders.forEach((place, provider) -> {
            ProcessingContext context = new ProcessingContext();
            if (place.accepts(parameters.getPosition(), context))
                provider.addCompletions(parameters, context, result);
        });
    }
}
