/*
 * Offers code completion in Apache config files. The constructor registers four pattern and
 * provider pairs for basic completion, and each provider adds lookup items from the shared
 * directive index. Directive and section names are offered only when the index lists "htaccess"
 * among their contexts. Sections get an insert handler that adds the opening "<" when needed and a
 * matching closing tag. Inside an IfModule argument, the index's module names are offered instead.
 */
package com.intellij.lang.apacheConfig.completion;

import com.intellij.codeInsight.completion.BasicInsertHandler;
import com.intellij.codeInsight.completion.CompletionContributor;
import com.intellij.codeInsight.completion.CompletionParameters;
import com.intellij.codeInsight.completion.CompletionProvider;
import com.intellij.codeInsight.completion.CompletionResultSet;
import com.intellij.codeInsight.completion.CompletionType;
import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.lang.apacheConfig.psi.ACArgument;
import com.intellij.lang.apacheConfig.psi.ACDirective;
import com.intellij.lang.apacheConfig.psi.ACDirectiveBase;
import com.intellij.lang.apacheConfig.psi.ACElement;
import com.intellij.lang.apacheConfig.psi.ACPsiUtils;
import com.intellij.lang.apacheConfig.psi.ACSection;
import com.intellij.lang.apacheConfig.psi.schema.ACDirectiveIndex;
import com.intellij.patterns.PsiElementPattern;
import com.intellij.psi.PsiElement;
import com.intellij.util.ProcessingContext;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.intellij.patterns.PlatformPatterns.psiElement;

public class ACCompletionContributor extends CompletionContributor {
    // Intellij Idea rulezzz -- it's a magic string!
    private static final String INTELLIJ_IDEA_RULEZZZ = "IntellijIdeaRulezzz";

    public ACCompletionContributor() {
        // The caret is on a plain directive's name, so only non-section directives are offered.
        extend(CompletionType.BASIC, new ACElementPattern(ACDirective.class),
                new ACDirectiveCompletionProvider(ACDirectiveCompletionProvider.Context.DIRECTIVE));
        // The caret is on a section's name and not in its arguments; the "<" is already typed, so
        // the insert handler adds none.
        extend(CompletionType.BASIC, new ACElementPattern(ACSection.class).andNot(psiElement().inside(ACArgument.class)),
                new ACDirectiveCompletionProvider(ACDirectiveCompletionProvider.Context.SECTION));
        // The caret is outside any argument and not right after "<", so both kinds are offered,
        // and sections get a "<" prepended on insert.
        extend(CompletionType.BASIC, psiElement().withText(INTELLIJ_IDEA_RULEZZZ).andNot(psiElement().inside(ACArgument.class)).andNot(psiElement().afterLeaf("<")),
                new ACDirectiveCompletionProvider(ACDirectiveCompletionProvider.Context.BOTH));
        // The caret is anywhere in an IfModule section other than its name position, so module
        // names are offered instead of directives.
        extend(CompletionType.BASIC, psiElement().withText(INTELLIJ_IDEA_RULEZZZ).inside(new ACElementPattern(ACDirectiveBase.class, "IfModule", false)),
                new ACModuleNameCompletionProvider());
    }

    /**
     * Matches an element whose enclosing directive, found by ACPsiUtils.getDirectiveBase, is an
     * instance of clazz, optionally with an exact name; when myNamePos is true, the element must
     * itself be that directive's name element.
     */
    private static class ACElementPattern extends PsiElementPattern.Capture<ACElement> {
        @NotNull
        private final Class clazz;
        @Nullable
        private final String name;
        private final boolean myNamePos;

        ACElementPattern(Class clazz) {
            this(clazz, null, true);
        }

        ACElementPattern(@NotNull Class clazz, @Nullable String name, boolean namePos) {
            super(clazz);
            this.clazz = clazz;
            this.name = name;
            myNamePos = namePos;
        }

        @Override
        public boolean accepts(@Nullable Object o, ProcessingContext context) {
            if (o instanceof PsiElement) {
                ACDirectiveBase directive = ACPsiUtils.getDirectiveBase((PsiElement) o);
                // For the IfModule pattern (namePos false, name "IfModule"), a token in an
                // IfModule argument passes, while the same token inside another section fails the
                // name check.
                return directive != null && clazz.isInstance(directive) && (!myNamePos || directive.getNameElement() == o) && (name == null || name.equals(directive.getName()));
            }
            return false;
        }
    }

    /**
     * Lists directive names from the shared index, filtered by Context: DIRECTIVE keeps
     * non-sections, SECTION keeps sections and BOTH keeps either.
     */
    private static class ACDirectiveCompletionProvider extends CompletionProvider<CompletionParameters> {
        private final Context myContext;

        enum Context {
            DIRECTIVE,
            SECTION,
            BOTH
        }

        ACDirectiveCompletionProvider(Context context) {
            myContext = context;
        }

        @Override
        protected void addCompletions(@NotNull CompletionParameters parameters,
                                      @NotNull ProcessingContext context,
                                      @NotNull CompletionResultSet result) {
            ACDirectiveIndex index = ACDirectiveIndex.shared();
            for (String dirName : index.getAllDirectives().keySet()) {
                ACDirectiveIndex.DirectiveEntry directiveEntry = index.resolve(dirName);
                boolean isSection = directiveEntry.isSection();
                List<String> directiveContexts = directiveEntry.getContext();
                // Beyond the kind filter, an entry whose context list lacks "htaccess" is never
                // offered.
                if (((myContext == Context.DIRECTIVE && !isSection)
                        || (myContext == Context.SECTION && isSection)
                        || (myContext == Context.BOTH))
                        && directiveContexts.contains("htaccess")) {
                    String module = directiveEntry.getModule();
                    // The owning module is shown grayed out as type text beside the name.
                    LookupElementBuilder lookupElement = LookupElementBuilder.create(dirName).withTypeText(module, true);
                    if (isSection) {
                        lookupElement = lookupElement.withInsertHandler(new SectionInsertHandler(myContext));
                    }
                    result.addElement(lookupElement);
                }
            }
        }

        private static class SectionInsertHandler extends BasicInsertHandler<LookupElement> {
            private final Context myContext;

            SectionInsertHandler(Context context) {
                myContext = context;
            }

            @Override
            public void handleInsert(@NotNull InsertionContext context, @NotNull LookupElement item) {
                // Stops the typed completion character from being appended after the generated tag
                // text.
                context.setAddCompletionChar(false);
                // Outside SECTION (in practice BOTH, since DIRECTIVE lists no sections), no "<"
                // was typed, so one is added; choosing Files from "Fi" gives "<Files >", a
                // newline, then "</Files>".
                if (myContext != Context.SECTION) {
                    context.getEditor().getDocument().insertString(context.getStartOffset(), "<");
                }
                // The closing tag repeats the lookup string, and the space before ">" is where the
                // section argument goes.
                context.getEditor().getDocument().insertString(context.getTailOffset(), " >\n</" + item
                        .getLookupString() + ">");
            }
        }
    }

    private static class ACModuleNameCompletionProvider extends CompletionProvider<CompletionParameters> {
        @Override
        protected void addCompletions(@NotNull CompletionParameters parameters, @NotNull ProcessingContext context, @NotNull CompletionResultSet result) {
            // Every module name the index returns is added, with no filtering here.
            Collection<String> moduleNames = ACDirectiveIndex.shared().getModules();
            for (String value : moduleNames) {
                result.addElement(LookupElementBuilder.create(value));
            }
        }
    }
}
