// Stand-in for the IDE platform's FormattingContext.
package com.intellij.formatting;

import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

public class FormattingContext {
    private final PsiFile myFile;
    /**
     * Settings are always new defaults here, not settings supplied for the file as on the
     * platform.
     */
    private final CodeStyleSettings mySettings = new CodeStyleSettings();

    public FormattingContext(PsiFile file) {
        myFile = file;
    }

    public PsiFile getContainingFile() {
        return myFile;
    }

    public CodeStyleSettings getCodeStyleSettings() {
        return mySettings;
    }
}
