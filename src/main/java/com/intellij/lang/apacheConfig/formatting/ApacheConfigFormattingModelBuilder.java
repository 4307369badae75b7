/*
 * Builds the formatting model for a file. The file's root syntax node is wrapped in an
 * ACFileBlock, which serves as the model's root block. The context's code style settings are
 * passed along with it.
 */
package com.intellij.lang.apacheConfig.formatting;

import com.intellij.formatting.FormattingContext;
import com.intellij.formatting.FormattingModel;
import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.formatting.FormattingModelProvider;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;

public class ApacheConfigFormattingModelBuilder implements FormattingModelBuilder {
    @NotNull
    @Override
    public FormattingModel createModel(@NotNull FormattingContext formattingContext) {
        PsiFile file = formattingContext.getContainingFile();
        return FormattingModelProvider.createFormattingModelForPsiFile(file, new ACFileBlock(file.getNode()), formattingContext.getCodeStyleSettings());
    }
}
