// Stand-in for the IDE platform's XmlAttributeValue.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlAttributeValue extends PsiElement {
    String getValue();
}
