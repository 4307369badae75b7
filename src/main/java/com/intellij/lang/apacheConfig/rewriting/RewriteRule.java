/*
 * One rewrite rule: a compiled pattern plus an optional replacement. canBeApplied requires the
 * pattern to match the whole URL, and apply replaces the first match. Both run on a bombed char
 * sequence that throws ProcessCanceledException after 100 ms, so a runaway pattern cannot stall
 * the caller.
 */
package com.intellij.lang.apacheConfig.rewriting;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.text.StringUtil;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewriteRule {
  private final static Logger LOG = Logger.getInstance(UrlRewriteEngine.class);

  @NotNull private final Pattern myPattern;

  @Nullable private final String myReplacement;

  /**
   * Pattern.compile throws PatternSyntaxException for an invalid pattern, so construction fails
   * rather than producing a rule.
   */
  public RewriteRule(@NotNull String pattern, @Nullable String replacement) {
    myReplacement = replacement;
    myPattern = Pattern.compile(pattern);
  }

  @NotNull
  public Pattern getPattern() {
    return myPattern;
  }

  @Nullable
  public String getReplacement() {
    return myReplacement;
  }

  public boolean canBeApplied(String url) {
    return myPattern.matcher(StringUtil.newBombedCharSequence(url, 100)).matches();
  }

  @Nullable
  public String apply(String url) {
    // A null or empty replacement means a matching rule produces no rewritten URL.
    if (StringUtil.isEmpty(myReplacement)) {
      return null;
    }

    try {
      // Group references work here: pattern "^a/(.*)$" with replacement "b/$1" turns "a/x" into
      // "b/x". Timeouts and bad group references are caught below and yield null.
      return myPattern.matcher(StringUtil.newBombedCharSequence(url, 100)).replaceFirst(myReplacement);
    } catch (Exception e) {
      if (LOG.isDebugEnabled()) {
        LOG.debug("Fail to apply rewrite rule '" + myPattern.pattern() + " -> " + myReplacement + "' for '" + url + "'");
      }
      return null;
    }
  }
}
