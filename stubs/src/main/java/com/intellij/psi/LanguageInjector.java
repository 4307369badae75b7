// Stand-in for the IDE platform's LanguageInjector.
package com.intellij.psi;

public interface LanguageInjector {
    void getLanguagesToInject(PsiLanguageInjectionHost host, InjectedLanguagePlaces injectionPlacesRegistrar);
}
