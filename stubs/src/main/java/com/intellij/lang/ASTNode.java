// Stand-in for the IDE platform's ASTNode.
package com.intellij.lang;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform's ASTNode is an interface. This class is built only by code in its own package,
 * through the package-private constructor and addChild.
 */
public class ASTNode {
    private final IElementType myType;
    private final CharSequence myFileText;
    private final int myStart;
    private final int myEnd;
    /** Null on leaves and error elements, which get a plain PSI element. */
    private final ParserDefinition myDefinition;
    private final String myErrorDescription;
    private final List<ASTNode> myChildren = new ArrayList<>();
    private ASTNode myParent;
    PsiElement myPsi;

    ASTNode(IElementType type, CharSequence fileText, int start, int end, ParserDefinition definition, String errorDescription) {
        myType = type;
        myFileText = fileText;
        myStart = start;
        myEnd = end;
        myDefinition = definition;
        myErrorDescription = errorDescription;
    }

    public IElementType getElementType() {
        return myType;
    }

    public int getStartOffset() {
        return myStart;
    }

    public TextRange getTextRange() {
        return new TextRange(myStart, myEnd);
    }

    public String getText() {
        return myFileText.subSequence(myStart, myEnd).toString();
    }

    /** The message of an error element. */
    public String getErrorDescription() {
        return myErrorDescription;
    }

    public ASTNode[] getChildren(TokenSet filter) {
        return myChildren.stream().filter(c -> filter == null || filter.contains(c.myType)).toArray(ASTNode[]::new);
    }

    public ASTNode findChildByType(IElementType type) {
        return myChildren.isEmpty() ? null : findChildByType(type, myChildren.get(0));
    }

    public ASTNode findChildByType(IElementType type, ASTNode anchor) {
        for (int i = myChildren.indexOf(anchor); i >= 0 && i < myChildren.size(); i++)
            if (myChildren.get(i).myType == type)
                return myChildren.get(i);
        return null;
    }

    public ASTNode getTreeParent() {
        return myParent;
    }

    public ASTNode getTreePrev() {
        return sibling(-1);
    }

    public ASTNode getTreeNext() {
        return sibling(1);
    }

    private ASTNode sibling(int step) {
        int i = myParent == null ? -1 : myParent.myChildren.indexOf(this) + step;
        return i >= 0 && i < myParent.myChildren.size() ? myParent.myChildren.get(i) : null;
    }

    public ASTNode getLastChildNode() {
        return myChildren.isEmpty() ? null : myChildren.get(myChildren.size() - 1);
    }

    void addChild(ASTNode child) {
        myChildren.add(child);
        child.myParent = this;
    }

    public PsiElement getPsi() {
        if (myPsi == null)
            myPsi = myDefinition != null ? myDefinition.createElement(this) : new ASTWrapperPsiElement(this);
        return myPsi;
    }
}
