/*
 * Runs each job of the example host (parse, complete, doc, format, inject, ref, serve) on files
 * written into a temporary directory and compares its printed text. write creates parent folders
 * and returns the path as a string, which jobs take as an argument. htaccess writes the root
 * .htaccess and overwrites it on a second call. Further string arguments carry a caret offset, an
 * item to insert or a request path.
 */
package com.intellij.lang.apacheConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import example.ExampleHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each job run through the example host, which loads the plug-in from plugin.xml.
 */
class ApacheConfigJobsTest {
    /**
     * JUnit gives each test method a fresh directory, so files from one test never reach another.
     */
    @TempDir
    Path myRoot;

    private String write(String path, String text) throws IOException {
        Path file = myRoot.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
        return file.toString();
    }

    private String htaccess(String text) throws IOException {
        return write(".htaccess", text);
    }

    @Test
    void parse() throws IOException {
        String tree = ExampleHost.run("parse", htaccess("# comment\nRewriteEngine On\n<IfModule mod_rewrite.c>\n  RewriteRule ^old/(.*)$ \"/new/$1\" [R=301,L]\n</IfModule>\n"));
        // Top-level directives print with two spaces of indent and those inside a section with
        // four, which the next check also relies on.
        assertTrue(tree.contains("  DIRECTIVE\n    IDENTIFIER 'RewriteEngine'\n"), tree);
        // The quoted argument keeps its two QUOTE tokens as children around the ARG_LEXEM, the
        // bracketed flags form a separate argument, and the newline before the footer stays inside
        // the section.
        assertTrue(tree.contains("    DIRECTIVE\n      IDENTIFIER 'RewriteRule'\n      WHITE_SPACE ' '\n" +
                                 "      ARGUMENT\n        ARG_LEXEM '^old/(.*)$'\n      WHITE_SPACE ' '\n" +
                                 "      ARGUMENT\n        QUOTE '\"'\n        ARG_LEXEM '/new/$1'\n        QUOTE '\"'\n      WHITE_SPACE ' '\n" +
                                 "      ARGUMENT\n        ARG_LEXEM '[R=301,L]'\n    WHITE_SPACE '\\n'\n    SECTION_FOOTER\n"), tree);
        assertFalse(tree.contains("ERROR_ELEMENT"), tree);
    }

    @Test
    void parseErrors() throws IOException {
        String tree = ExampleHost.run("parse", htaccess("<IfModule a>\n</Files>\n> x\n"));
        // Offset 22 is the start of the third line, "> x": 13 characters for "<IfModule a>\n" plus
        // 9 for "</Files>\n". Both messages are expected at that one offset.
        assertTrue(tree.contains("ERROR_ELEMENT at 22: " + ApacheConfigBundle.message("error.section.end.expected")), tree);
        assertTrue(tree.contains("ERROR_ELEMENT at 22: " + ApacheConfigBundle.message("error.directive.or.section.begin.expected")), tree);
    }

    @Test
    void complete() throws IOException {
        String rewrite = "RewriteBase (mod_rewrite)\nRewriteCond (mod_rewrite)\nRewriteEngine (mod_rewrite)\nRewriteRule (mod_rewrite)\n";
        // Offset 3 is just after "Rew"; each proposal prints as a name followed by its module in
        // parentheses, here in alphabetical order.
        assertEquals(rewrite, ExampleHost.run("complete", htaccess("Rew\n"), "3"));
        // After "<" only a section name is proposed, so no directive appears.
        assertEquals("IfModule (core)\n", ExampleHost.run("complete", htaccess("<IfM\n"), "4"));
        // At offset 0 of an empty line, both section names such as Files and directive names are
        // proposed.
        String empty = ExampleHost.run("complete", htaccess("\n"), "0");
        assertTrue(empty.contains("Files (core)\n") && empty.contains("RewriteRule (mod_rewrite)\n"), empty);
        // Offset 10 falls between the space and the ">" of "<IfModule >", where module names are
        // proposed instead of directives.
        assertEquals("core\nmod_alias\nmod_dir\nmod_rewrite\nmod_setenvif\n", ExampleHost.run("complete", htaccess("<IfModule >\n</IfModule>\n"), "10"));
    }

    @Test
    void sectionInsertHandler() throws IOException {
        // The fourth argument names the item to accept, and the output is the whole file
        // afterwards. The item becomes a header with a space for its arguments plus a matching
        // footer on the next line.
        assertEquals("<IfModule >\n</IfModule>\n", ExampleHost.run("complete", htaccess("<IfM\n"), "4", "IfModule"));
        assertEquals("<Files >\n</Files>\n", ExampleHost.run("complete", htaccess("\n"), "0", "Files"));
    }

    @Test
    void documentation() throws IOException {
        String file = htaccess("RewriteRule a b\nUnknownDirective x\n");
        // Offset 3 lies inside RewriteRule, and the output starts with a url line followed by
        // HTML. Offset 20 lies inside UnknownDirective, which starts at 16, and gets no
        // documentation.
        String doc = ExampleHost.run("doc", file, "3");
        assertTrue(doc.startsWith("url: https://httpd.apache.org/docs/current/mod/mod_rewrite.html#rewriterule\n"), doc);
        assertTrue(doc.contains("<b>Context: </b>[server config, virtual host, directory, htaccess]"), doc);
        assertEquals("no documentation\n", ExampleHost.run("doc", file, "20"));
        // For a section, offset 3 inside the header name yields the core module's page.
        String section = ExampleHost.run("doc", htaccess("<IfModule mod_dir.c>\n</IfModule>\n"), "3");
        assertTrue(section.startsWith("url: https://httpd.apache.org/docs/current/mod/core.html#ifmodule\n"), section);
    }

    @Test
    void format() throws IOException {
        // Runs of spaces between a name and its arguments shrink to one, while the comment keeps
        // its inner spaces and the blank line stays. The nested directive moves to four spaces,
        // and the indented footer moves back to column 0.
        String formatted = ExampleHost.run("format", htaccess("#  comment\nRewriteEngine    On\n\nOptions  None\n<IfModule   mod_rewrite.c>\nRewriteRule   ^a$    /b\n      </IfModule>\n"));
        assertEquals("#  comment\nRewriteEngine On\n\nOptions None\n<IfModule mod_rewrite.c>\n    RewriteRule ^a$ /b\n</IfModule>\n", formatted);
    }

    @Test
    void regexInjection() throws IOException {
        // Each output line reads the argument text, then the injected regular expression, which
        // excludes the quotes. Files without "~" and every substitution get no injection,
        // RedirectMatch skips a leading status code, and SetEnvIf uses its second argument.
        String injected = ExampleHost.run("inject", htaccess("RewriteRule ^old/(.*)$ /new/$1\n<FilesMatch \"\\.(gif|jpe?g)$\">\n</FilesMatch>\n" +
                                                            "<Files ~ \"\\.bak$\">\n</Files>\n<Files secret.txt>\n</Files>\nBrowserMatch ^Mozilla nokeep\n" +
                                                            "RedirectMatch 301 ^/a(.*)$ /b$1\nRedirectMatch ^/c$ /d\nSetEnvIf Request_URI \\.png$ image\n"));
        assertEquals("^old/(.*)$ -> RegExp: ^old/(.*)$\n\"\\.(gif|jpe?g)$\" -> RegExp: \\.(gif|jpe?g)$\n\"\\.bak$\" -> RegExp: \\.bak$\n" +
                     "^Mozilla -> RegExp: ^Mozilla\n^/a(.*)$ -> RegExp: ^/a(.*)$\n^/c$ -> RegExp: ^/c$\n\\.png$ -> RegExp: \\.png$\n", injected);
    }

    @Test
    void pathReferences() throws IOException {
        // The first rule's pattern "([" does not compile; the test expects this not to stop the
        // second rule from applying.
        htaccess("RewriteRule ([ /broken\nRewriteRule ^/old/(.*)$ /new/$1\n");
        write("new/page.html", "");
        write("sub/.htaccess", "RewriteRule ^/old/(.*)$ /sub/$1\n");
        write("sub/page.html", "");
        String root = myRoot.toString();
        // The ref job takes the site root, the referring file and a path. "/old/page.html" becomes
        // /new/page.html, and its last segment resolves to new/page.html.
        assertEquals("rewritten\npage.html -> new/page.html\n", ExampleHost.run("ref", root, write("index.html", ""), "/old/page.html"));
        // A path that no pattern matches is reported as not rewritten.
        assertEquals("not rewritten\n", ExampleHost.run("ref", root, write("index.html", ""), "/other"));
        // From sub/index.html, the rule in sub/.htaccess applies instead and points into sub.
        assertEquals("rewritten\npage.html -> sub/page.html\n", ExampleHost.run("ref", root, write("sub/index.html", ""), "/old/page.html"));
    }

    @Test
    void fallbackResource() throws IOException {
        write("index.php", "");
        String root = myRoot.toString();
        // Of the two fallbacks, only index.php exists on disk, and the job answers index.php for a
        // missing page.
        htaccess("<IfModule mod_dir.c>\n  FallbackResource /first.php\n  FallbackResource /index.php\n</IfModule>\n");
        assertEquals("index.php\n", ExampleHost.run("serve", root, "/missing/page"));
        // Paths of files that exist, .htaccess itself included, get no fallback.
        assertEquals("none\n", ExampleHost.run("serve", root, "/index.php"));
        assertEquals("none\n", ExampleHost.run("serve", root, ".htaccess"));
        // With an extra argument, the directive gives no fallback.
        htaccess("FallbackResource /index.php extra\n");
        assertEquals("none\n", ExampleHost.run("serve", root, "/missing/page"));
        // Without any .htaccess there is no fallback either.
        Files.delete(myRoot.resolve(".htaccess"));
        assertEquals("none\n", ExampleHost.run("serve", root, "/missing/page"));
    }
}
