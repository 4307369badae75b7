/*
 * Builds a directive's Apache httpd docs address, lowercasing the module name as the page and the
 * directive name as the anchor.
 */
package com.intellij.lang.apacheConfig.documentation;

import com.intellij.openapi.util.text.StringUtil;

public final class DocumentationUtil {
    public static String getURL(String moduleName, String directiveName) {
        return "https://httpd.apache.org/docs/current/mod/" + StringUtil.toLowerCase(moduleName) + ".html#" + StringUtil.toLowerCase(directiveName);
    }
}
