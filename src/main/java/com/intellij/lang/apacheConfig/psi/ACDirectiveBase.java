/*
 * Shared PSI logic of directives and sections. The name is the first IDENTIFIER child of the
 * name-and-arguments node, and the arguments are its ARGUMENT children in tree order. resolve
 * looks the name up in the shared directive index, and subclasses only choose which node holds
 * these children.
 */
package com.intellij.lang.apacheConfig.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.apacheConfig.lexer.ApacheConfigTokenTypes;
import com.intellij.lang.apacheConfig.psi.schema.ACDirectiveIndex;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A directive or a section: a name followed by arguments.
 */
public abstract class ACDirectiveBase extends ACElement implements PsiNamedElement {
    private static final TokenSet ARGUMENTS = TokenSet.create(ApacheConfigTokenTypes.ARGUMENT);

    public ACDirectiveBase(@NotNull ASTNode node) {
        super(node);
    }

    /**
     * The node whose children are the name and the arguments.
     */
    @NotNull
    protected ASTNode getNameAndArgumentsNode() {
        return getNode();
    }

    @Nullable
    public PsiElement getNameElement() {
        // With no IDENTIFIER child, both the name element and getName are null.
        ASTNode name = getNameAndArgumentsNode().findChildByType(ApacheConfigTokenTypes.IDENTIFIER);
        return name == null ? null : name.getPsi();
    }

    @Nullable
    @Override
    public String getName() {
        PsiElement nameElement = getNameElement();
        return nameElement == null ? null : nameElement.getText();
    }

    @NotNull
    public List<ACArgument> getArguments() {
        List<ACArgument> result = new ArrayList<ACArgument>();
        // Each ARGUMENT node's PSI must be an ACArgument, or the cast throws ClassCastException;
        // every call builds a new list.
        for (ASTNode node : getNameAndArgumentsNode().getChildren(ARGUMENTS))
            result.add((ACArgument)node.getPsi());
        return result;
    }

    @Nullable
    public ACDirectiveIndex.DirectiveEntry resolve() {
        // A null name is passed to the index as it is.
        return ACDirectiveIndex.shared().resolve(getName());
    }
}
