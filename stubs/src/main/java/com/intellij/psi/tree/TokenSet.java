// Stand-in for the IDE platform's TokenSet.
package com.intellij.psi.tree;

import java.util.Set;

public final class TokenSet {
    public static final TokenSet EMPTY = create();
    private final Set<IElementType> myTypes;

    private TokenSet(IElementType... types) {
        // Set.of throws on a duplicate or null type, unlike the platform's create.
        myTypes = Set.of(types);
    }

    public static TokenSet create(IElementType... types) {
        return new TokenSet(types);
    }

    public boolean contains(IElementType type) {
        return myTypes.contains(type);
    }
}
