// Stand-in for the IDE platform's PsiBuilder.
package com.intellij.lang;

import com.intellij.lexer.Lexer;
import com.intellij.psi.PsiFile;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * On the platform PsiBuilder is an interface; this class runs the whole lexer in its constructor,
 * and its Marker has only done, with no drop, rollbackTo or precede.
 */
public class PsiBuilder {
    private final ParserDefinition myDefinition;
    private final CharSequence myText;
    private final PsiFile myFile;
    private final List<IElementType> myTypes = new ArrayList<>();
    private final List<Integer> myStarts = new ArrayList<>();
    /** Each marker twice, when it starts and when it is done, in the order the parser called. */
    private final List<Marker> myEvents = new ArrayList<>();
    private int myCurrent;
    private int myConsumed;
    private int myLastPosition;

    public PsiBuilder(ParserDefinition definition, CharSequence text, PsiFile file) {
        myDefinition = definition;
        myText = text;
        myFile = file;
        Lexer lexer = definition.createLexer(file.getProject());
        for (lexer.start(text, 0, text.length(), 0); lexer.getTokenType() != null; lexer.advance()) {
            myTypes.add(lexer.getTokenType());
            myStarts.add(lexer.getTokenStart());
        }
        myStarts.add(text.length());
    }

    private int skipWhitespaceAndComments() {
        while (myCurrent < myTypes.size() && (myTypes.get(myCurrent) == TokenType.WHITE_SPACE || myDefinition.getCommentTokens().contains(myTypes.get(myCurrent))))
            myCurrent++;
        return myCurrent;
    }

    public Marker mark() {
        Marker marker = new Marker(myEvents.isEmpty() ? 0 : skipWhitespaceAndComments(), null);
        myEvents.add(marker);
        return marker;
    }

    public void error(String message) {
        Marker marker = new Marker(skipWhitespaceAndComments(), message);
        myEvents.add(marker);
        marker.done(TokenType.ERROR_ELEMENT);
    }

    public boolean eof() {
        return skipWhitespaceAndComments() == myTypes.size();
    }

    public IElementType getTokenType() {
        return eof() ? null : myTypes.get(myCurrent);
    }

    public String getTokenText() {
        return eof() ? null : myText.subSequence(myStarts.get(myCurrent), myStarts.get(myCurrent + 1)).toString();
    }

    public void advanceLexer() {
        if (!eof())
            myConsumed = ++myCurrent;
    }

    public IElementType rawLookup(int steps) {
        int i = skipWhitespaceAndComments() + steps;
        return i >= 0 && i < myTypes.size() ? myTypes.get(i) : null;
    }

    public ASTNode getTreeBuilt() {
        Deque<ASTNode> stack = new ArrayDeque<>();
        int token = 0;
        for (Marker marker : myEvents) {
            boolean starts = marker.myNode == null;
            for (int end = starts ? marker.myStart : marker.myEnd; token < end; token++)
                stack.peek().addChild(new ASTNode(myTypes.get(token), myText, myStarts.get(token), myStarts.get(token + 1), null, null));
            if (starts) {
                boolean error = marker.myErrorDescription != null;
                marker.myNode = new ASTNode(marker.myType, myText, myStarts.get(marker.myStart), myStarts.get(marker.myEnd), error ? null : myDefinition, marker.myErrorDescription);
                if (!stack.isEmpty())
                    stack.peek().addChild(marker.myNode);
                stack.push(marker.myNode);
            }
            else
                stack.pop();
        }
        ASTNode root = myEvents.get(0).myNode;
        root.myPsi = myFile;
        return root;
    }

    public final class Marker {
        private final int myStart;
        private final String myErrorDescription;
        private int myEnd;
        private IElementType myType;
        private ASTNode myNode;

        private Marker(int start, String errorDescription) {
            myStart = myLastPosition = start;
            myErrorDescription = errorDescription;
        }

        /** The root covers the whole text; any other marker ends after the last token consumed, not before what started in it. */
        public void done(IElementType type) {
            myType = type;
            myEnd = myLastPosition = myEvents.get(0) == this ? myTypes.size() : Math.max(myConsumed, myLastPosition);
            myEvents.add(this);
        }
    }
}
