// Stand-in for the IDE platform's PsiElementPattern.
package com.intellij.patterns;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.TokenType;
import com.intellij.util.ProcessingContext;

import java.util.function.BiPredicate;

public class PsiElementPattern<T extends PsiElement, Self extends PsiElementPattern<T, Self>> implements ElementPattern<T> {
    private final Class<T> myClass;

    protected PsiElementPattern(Class<T> aClass) {
        myClass = aClass;
    }

    @Override
    public boolean accepts(Object o, ProcessingContext context) {
        return myClass.isInstance(o);
    }

    public Self withText(String text) {
        return with((element, context) -> text.equals(element.getText()));
    }

    public Self andNot(ElementPattern<?> pattern) {
        return with((element, context) -> !pattern.accepts(element, context));
    }

    public Self inside(Class<? extends PsiElement> aClass) {
        return inside(new Capture<>(aClass));
    }

    /** The element itself or one of its parents matches. */
    public Self inside(ElementPattern<? extends PsiElement> pattern) {
        return with((element, context) -> {
            for (PsiElement e = element; e != null; e = e.getParent())
                if (pattern.accepts(e, context))
                    return true;
            return false;
        });
    }

    /** The nearest non-empty leaf before the element, whitespace skipped, has the text. */
    public Self afterLeaf(String text) {
        // Only whitespace and empty leaves are skipped here; the platform's afterLeaf also skips
        // comments and error elements, and accepts several texts.
        return with((element, context) -> {
            ASTNode node = element.getNode();
            do {
                while (node != null && node.getTreePrev() == null)
                    node = node.getTreeParent();
                if (node == null)
                    return false;
                node = node.getTreePrev();
                while (node.getLastChildNode() != null)
                    node = node.getLastChildNode();
            }
            while (node.getElementType() == TokenType.WHITE_SPACE || node.getTextRange().getLength() == 0);
            return text.equals(node.getText());
        });
    }

    @SuppressWarnings("unchecked")
    private Self with(BiPredicate<PsiElement, ProcessingContext> condition) {
        PsiElementPattern<T, Self> base = this;
        return (Self)new Capture<T>(myClass) {
            @Override
            public boolean accepts(Object o, ProcessingContext context) {
                return base.accepts(o, context) && condition.test((PsiElement)o, context);
            }
        };
    }

    public static class Capture<T extends PsiElement> extends PsiElementPattern<T, Capture<T>> {
        public Capture(Class<T> aClass) {
            super(aClass);
        }
    }
}
