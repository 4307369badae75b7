// Stand-in for the IDE platform's FormattingModelProvider.
package com.intellij.formatting;

import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

public class FormattingModelProvider {
    public static FormattingModel createFormattingModelForPsiFile(PsiFile file, Block rootBlock, CodeStyleSettings settings) {
        // File and settings are ignored; the model only hands back the root block.
        return () -> rootBlock;
    }
}
