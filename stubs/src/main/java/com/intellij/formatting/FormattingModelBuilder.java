// Stand-in for the IDE platform's FormattingModelBuilder.
package com.intellij.formatting;

public interface FormattingModelBuilder {
    FormattingModel createModel(FormattingContext formattingContext);
}
