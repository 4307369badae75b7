// Stand-in for the IDE platform's FormattingModel.
package com.intellij.formatting;

public interface FormattingModel {
    Block getRootBlock();
}
