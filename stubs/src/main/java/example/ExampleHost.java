// Example host: loads the plug-in from META-INF/plugin.xml as the IDE does and runs one job on a file.
package example;

import com.intellij.codeInsight.completion.CompletionContributor;
import com.intellij.codeInsight.completion.CompletionParameters;
import com.intellij.codeInsight.completion.CompletionResultSet;
import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.formatting.Block;
import com.intellij.formatting.FormattingContext;
import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.formatting.Spacing;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.documentation.DocumentationProvider;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.paths.PathReferenceProviderBase;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.LanguageInjector;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiLanguageInjectionHost;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.TokenType;
import com.intellij.psi.xml.XmlAttributeValue;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jetbrains.builtInWebServer.FileResolver;
import org.jetbrains.builtInWebServer.PathInfo;
import org.jetbrains.builtInWebServer.PathQuery;
import org.jetbrains.builtInWebServer.PrefixlessWebServerRootsProvider;

public final class ExampleHost {
    private static final String DUMMY_IDENTIFIER = "IntellijIdeaRulezzz ";
    private static final List<Element> ourExtensions = new ArrayList<>();
    private static final Map<Element, Object> ourInstances = new HashMap<>();

    static {
        try (InputStream in = ExampleHost.class.getResourceAsStream("/META-INF/plugin.xml")) {
            for (Object extensions : new SAXBuilder().build(in).getRootElement().getChildren("extensions"))
                for (Object extension : ((Element)extensions).getChildren())
                    ourExtensions.add((Element)extension);
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.print(run(args));
    }

    public static String run(String... args) {
        StringBuilder out = new StringBuilder();
        switch (args[0]) {
            case "parse" -> printTree(open(args[1]).getNode(), "", out);
            case "complete" -> complete(open(args[1]), Integer.parseInt(args[2]), args.length > 3 ? args[3] : null, out);
            case "doc" -> doc(open(args[1]), Integer.parseInt(args[2]), out);
            case "format" -> {
                PsiFile file = open(args[1]);
                for (FormattingModelBuilder builder : ExampleHost.<FormattingModelBuilder>extensions("lang.formatter", language(file)))
                    out.append(format(builder.createModel(new FormattingContext(file)).getRootBlock(), file.getText()));
            }
            case "inject" -> inject(open(args[1]).getNode(), out);
            case "ref" -> ref(new Project(new VirtualFile(Path.of(args[1]))), Path.of(args[2]), args[3], out);
            case "serve" -> {
                Project project = new Project(new VirtualFile(Path.of(args[1])));
                for (PrefixlessWebServerRootsProvider provider : ExampleHost.<PrefixlessWebServerRootsProvider>extensions("webServerRootsProvider", null)) {
                    PathInfo info = provider.resolve(args[2], project, new FileResolver() {}, new PathQuery(true));
                    out.append(info == null ? "none" : relative(project, info.getFile())).append('\n');
                }
            }
            default -> throw new IllegalArgumentException("jobs: parse, complete, doc, format, inject, ref, serve");
        }
        return out.toString();
    }

    public static ParserDefinition parserDefinition(Language language) {
        return ExampleHost.<ParserDefinition>extensions("lang.parserDefinition", language).get(0);
    }

    public static Language languageForFileName(String name) {
        for (Element extension : ourExtensions)
            if (extension.getName().equals("fileType") && name.equals(extension.getAttributeValue("fileNames")))
                return ((LanguageFileType)instance(extension)).getLanguage();
        return null;
    }

    /** The platform's own services, the plug-in's light services and those it registers. */
    public static boolean isService(Class<?> serviceClass, boolean projectLevel) {
        String kind = projectLevel ? "projectService" : "applicationService";
        // Any class outside the apacheConfig package passes at both levels; plug-in classes pass
        // only with the Service annotation or a matching projectService or applicationService
        // entry.
        return !serviceClass.getName().startsWith("com.intellij.lang.apacheConfig.") || serviceClass.isAnnotationPresent(Service.class) ||
               ourExtensions.stream().anyMatch(e -> e.getName().equals(kind) && serviceClass.getName().equals(e.getAttributeValue("serviceImplementation")));
    }

    /** The registered extensions of a kind, each created once by its class name. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> extensions(String name, Language language) {
        List<T> result = new ArrayList<>();
        for (Element extension : ourExtensions)
            if (extension.getName().equals(name) && (language == null || language.getID().equals(extension.getAttributeValue("language"))))
                result.add((T)instance(extension));
        return result;
    }

    private static Object instance(Element extension) {
        // One instance per extension element, reused by every later call; a fieldName attribute
        // reads a static field instead, and reflection failures surface as IllegalStateException.
        return ourInstances.computeIfAbsent(extension, e -> {
            try {
                String className = e.getAttributeValue("implementationClass");
                Class<?> aClass = Class.forName(className != null ? className : e.getAttributeValue("implementation"));
                if (e.getAttributeValue("fieldName") != null)
                    return aClass.getField(e.getAttributeValue("fieldName")).get(null);
                Constructor<?> constructor = aClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
            catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    private static PsiFile open(String path) {
        Path file = Path.of(path).toAbsolutePath();
        return PsiManager.getInstance(new Project(new VirtualFile(file.getParent()))).findFile(new VirtualFile(file));
    }

    private static Language language(PsiFile file) {
        return languageForFileName(file.getVirtualFile().getName());
    }

    private static String relative(Project project, VirtualFile file) {
        return project.getBaseDir().toNioPath().relativize(file.toNioPath()).toString().replace('\\', '/');
    }

    private static void printTree(ASTNode node, String indent, StringBuilder out) {
        out.append(indent).append(node.getElementType());
        if (node.getElementType() == TokenType.ERROR_ELEMENT)
            out.append(" at ").append(node.getStartOffset()).append(": ").append(node.getErrorDescription());
        else if (node.getChildren(null).length == 0)
            out.append(" '").append(node.getText().replace("\n", "\\n")).append('\'');
        out.append('\n');
        for (ASTNode child : node.getChildren(null))
            printTree(child, indent + "  ", out);
    }

    private static ASTNode findLeaf(ASTNode node, int offset) {
        for (ASTNode child : node.getChildren(null))
            if (child.getStartOffset() <= offset && offset < child.getTextRange().getEndOffset())
                return findLeaf(child, offset);
        return node;
    }

    /** Completes at offset in a copy of the file holding the dummy identifier; with an item, inserts it into the file's text. */
    private static void complete(PsiFile file, int offset, String item, StringBuilder out) {
        String text = file.getText();
        String copyText = text.substring(0, offset) + DUMMY_IDENTIFIER + text.substring(offset);
        PsiFile copy = PsiManager.createFile(new FileViewProvider(file.getViewProvider().getManager(), file.getVirtualFile(), copyText));
        ASTNode position = findLeaf(copy.getNode(), offset);
        String prefix = copyText.substring(position.getStartOffset(), offset);
        // Sorted by lookup string plus type text, with later duplicates dropped, unlike the IDE,
        // which orders items by relevance.
        Map<String, LookupElement> items = new TreeMap<>();
        CompletionResultSet result = new CompletionResultSet(prefix, element -> {
            String typeText = element instanceof LookupElementBuilder ? ((LookupElementBuilder)element).getTypeText() : null;
            items.putIfAbsent(element.getLookupString() + (typeText == null ? "" : " (" + typeText + ")"), element);
        });
        for (CompletionContributor contributor : ExampleHost.<CompletionContributor>extensions("completion.contributor", language(file)))
            contributor.fillCompletionVariants(new CompletionParameters(position.getPsi()), result);
        for (Map.Entry<String, LookupElement> entry : items.entrySet()) {
            LookupElement element = entry.getValue();
            if (item == null)
                out.append(entry.getKey()).append('\n');
            else if (item.equals(element.getLookupString())) {
                // The typed prefix is replaced by the item in a fresh document, and handleInsert
                // gets the item's range, from start to start plus its length.
                int start = offset - prefix.length();
                Document document = new Document(text.substring(0, start) + item + text.substring(offset));
                element.handleInsert(new InsertionContext(new Editor(document), start, start + item.length()));
                out.append(document.getText());
                return;
            }
        }
    }

    private static void doc(PsiFile file, int offset, StringBuilder out) {
        PsiElement original = findLeaf(file.getNode(), offset).getPsi();
        PsiElement element = original;
        while (element != null && !(element instanceof PsiNamedElement) && !(element instanceof PsiFile))
            element = element.getParent();
        for (DocumentationProvider provider : ExampleHost.<DocumentationProvider>extensions("lang.documentationProvider", language(file))) {
            List<String> urls = provider.getUrlFor(element, original);
            String doc = provider.generateDoc(element, original);
            if (urls != null)
                out.append("url: ").append(String.join(" ", urls)).append('\n');
            if (doc != null)
                out.append("doc: ").append(doc).append('\n');
        }
        if (out.length() == 0)
            out.append("no documentation\n");
    }

    /** Applies the blocks' spacing between neighbouring leaf blocks, where the gap between them is whitespace. */
    private static String format(Block root, String text) {
        List<List<Block>> leaves = new ArrayList<>();
        collectLeaves(root, new ArrayList<>(), leaves);
        StringBuilder result = new StringBuilder(text);
        // Works from the last gap backwards so that a replacement which changes length leaves the
        // offsets of earlier gaps valid; only blank gaps are rewritten.
        for (int i = leaves.size() - 1; i > 0; i--) {
            List<Block> left = leaves.get(i - 1), right = leaves.get(i);
            int common = 0;
            // Both paths start at the root, and two distinct leaves always diverge, so this stops
            // at the deepest shared block, whose spacing is asked for between the two children it
            // leads to.
            while (left.get(common + 1) == right.get(common + 1))
                common++;
            Spacing spacing = left.get(common).getSpacing(left.get(common + 1), right.get(common + 1));
            int start = left.get(left.size() - 1).getTextRange().getEndOffset();
            int end = right.get(right.size() - 1).getTextRange().getStartOffset();
            if (spacing != null && text.substring(start, end).isBlank())
                result.replace(start, end, spacing.getWhitespace(text.substring(start, end), column(right, end)));
        }
        return result.toString();
    }

    private static void collectLeaves(Block block, List<Block> path, List<List<Block>> leaves) {
        path.add(block);
        if (block.getSubBlocks().isEmpty())
            leaves.add(path);
        for (Block child : block.getSubBlocks())
            collectLeaves(child, new ArrayList<>(path), leaves);
    }

    /** The column of the outermost block starting at offset: its indent on those of the blocks around it. */
    private static int column(List<Block> path, int offset) {
        int column = 0;
        for (Block block : path.subList(1, path.size())) {
            // Each indent is applied to the column of the block above it, skipping the root, and
            // the walk stops at the first block starting at offset.
            column = block.getIndent().getColumn(column);
            if (block.getTextRange().getStartOffset() == offset)
                break;
        }
        return column;
    }

    private static void inject(ASTNode node, StringBuilder out) {
        if (node.getPsi() instanceof PsiLanguageInjectionHost host)
            for (LanguageInjector injector : ExampleHost.<LanguageInjector>extensions("languageInjector", null))
                injector.getLanguagesToInject(host, (language, range, prefix, suffix) ->
                    out.append(host.getText()).append(" -> ").append(language.getID()).append(": ")
                       .append(host.getText(), range.getStartOffset(), range.getEndOffset()).append('\n'));
        for (ASTNode child : node.getChildren(null))
            inject(child, out);
    }

    private static void ref(Project project, Path path, String value, StringBuilder out) {
        PsiFile file = PsiManager.getInstance(project).findFile(new VirtualFile(path));
        XmlAttributeValue attributeValue = new AttributeValue(file, value);
        for (PathReferenceProviderBase provider : ExampleHost.<PathReferenceProviderBase>extensions("pathReferenceProvider", null)) {
            List<PsiReference> references = new ArrayList<>();
            // Offset 1 skips the opening quote that getText puts around the value.
            boolean created = provider.createReferences(attributeValue, 1, value, references, true);
            out.append(created ? "rewritten\n" : "not rewritten\n");
            for (PsiReference reference : references) {
                PsiElement target = reference.resolve();
                out.append(reference.getCanonicalText()).append(" -> ")
                   .append(target instanceof PsiFileSystemItem item ? relative(project, item.getVirtualFile()) : "unresolved").append('\n');
            }
        }
    }

    /** The value of an attribute in a file, quotes around it. */
    private static final class AttributeValue extends ASTWrapperPsiElement implements XmlAttributeValue {
        private final PsiFile myFile;
        private final String myValue;

        AttributeValue(PsiFile file, String value) {
            // No AST node backs this element; its value, text and file come from its own fields.
            super(null);
            myFile = file;
            myValue = value;
        }

        @Override
        public String getValue() {
            return myValue;
        }

        @Override
        public String getText() {
            return '"' + myValue + '"';
        }

        @Override
        public PsiFile getContainingFile() {
            return myFile;
        }
    }
}
