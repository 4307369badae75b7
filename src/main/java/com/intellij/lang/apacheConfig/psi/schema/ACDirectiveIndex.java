/*
 * Loads a bundled XML resource that lists Apache directives grouped by module, and turns it into a
 * name-keyed map of DirectiveEntry records. The map is built lazily, on the first call to resolve
 * or getAllDirectives on the application service obtained through shared(). Each element child of
 * a module element becomes an entry via DirectiveEntry.create, which rejects incomplete ones. The
 * module-name set is derived afterwards from the loaded entries rather than from the XML directly.
 */
package com.intellij.lang.apacheConfig.psi.schema;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.util.NotNullLazyValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jetbrains.annotations.Nullable;

@Service
public final class ACDirectiveIndex {
  static public class DirectiveEntry {
    private String myName;
    private boolean isSection;
    private String myModule;
    private String myDescription;
    private List<String> myContext;
    private String mySyntax;
    private String myStatus;

    public String getStatus() {
      return myStatus;
    }

    public String getName() {
      return myName;
    }

    public boolean isSection() {
      return isSection;
    }

    public String getModule() {
      return myModule;
    }

    public String getDescription() {
      return myDescription;
    }

    public List<String> getContext() {
      return myContext;
    }

    public String getSyntax() {
      return mySyntax;
    }

    public void setName(String name) {
      myName = name;
    }

    public void setSection(boolean section) {
      isSection = section;
    }

    public void setModule(String module) {
      myModule = module;
    }

    public void setDescription(String description) {
      myDescription = description;
    }

    /**
     * Splits are trimmed, so a Context text of "server config, virtual host" becomes ["server
     * config", "virtual host"].
     */
    public void setContext(String[] context) {
      myContext = new ArrayList<String>();
      for(String s : context)
        myContext.add(s.trim());
    }

    public void setSyntax(String syntax) {
      mySyntax = syntax;
    }

    public void setStatus(String status) {
      myStatus = status;
    }

    /**
     * Returns null when the name attribute or any of the Syntax, Context, Override or Description
     * children is missing; Status may be absent and stays null. Override is only checked for
     * presence and is not stored.
     */
    @Nullable
    public static DirectiveEntry create(Element directive, String moduleName) {
      String name = directive.getAttributeValue("name");

      if (name != null) {
        String syntax = valueForKey(directive, "Syntax");
        String context = valueForKey(directive, "Context");
        String override = valueForKey(directive, "Override");
        String desc = valueForKey(directive, "Description");
        String status = valueForKey(directive, "Status");

        // required attributes
        if (syntax == null || context == null || override == null || desc == null)
          return null;

        DirectiveEntry res = new DirectiveEntry();
        res.setName(name);
        // The section flag depends only on whether an isSection child exists, not on its text.
        res.setSection(valueForKey(directive, "isSection") != null);
        res.setModule(moduleName);
        res.setDescription(desc);
        res.setContext(context.split(","));
        res.setStatus(status);
        res.setSyntax(syntax);
        return res;
      }
      return null;
    }

    @Nullable
    private static String valueForKey(Element directive, String key) {
      Element child = directive.getChild(key);
      if (child != null)
        return child.getText();

      return null;
    }
  }

  private static List<String> modules = null;

  /**
   * The resource is resolved relative to this class's package. Only root children named "module"
   * are read, and every element child of a module is tried as a directive.
   */
  private static Map<String, DirectiveEntry> parseKnownDirectives() {
    HashMap<String, DirectiveEntry> result = new HashMap<String, DirectiveEntry>();

    InputStream inputStream = ACDirectiveIndex.class.getResourceAsStream("knownDirectives.xml");
    SAXBuilder parser = new SAXBuilder();
    try {
      Document doc = parser.build(inputStream);

      final boolean buildModules = modules == null;
      modules = new ArrayList<String>();

      for (Object x : doc.getRootElement().getChildren()) {
        if (x instanceof Element && ((Element)x).getName().equals("module")) {
          Element module = (Element)x;
          final String moduleName = module.getAttributeValue("name");

          if(moduleName != null && buildModules)
            modules.add(moduleName);

          for (Object y : module.getChildren()) {
            if (y instanceof Element) {
              Element directive = (Element)y;
              DirectiveEntry directiveEntry = DirectiveEntry.create(directive, moduleName);
              if (directiveEntry != null) {
                // A later directive with the same name replaces the earlier entry.
                result.put(directiveEntry.getName(), directiveEntry);
              }
            }
          }
        }
      }
    } catch (JDOMException | IOException e) {
      // Any parse or read failure discards entries collected so far and leaves the index empty for
      // the lifetime of the lazy value.
      return Collections.emptyMap();
    }

    return result;
  }

  private final NotNullLazyValue<Map<String, DirectiveEntry>> myDirectives =
    NotNullLazyValue.lazy(ACDirectiveIndex::parseKnownDirectives);

  /**
   * Built from the loaded entries, so a module with no valid directive is absent, and a module
   * without a name attribute contributes null.
   */
  private final NotNullLazyValue<Set<String>> myModules =
    NotNullLazyValue.lazy(
      () -> {
        Set<String> result = new HashSet<String>();
        for(DirectiveEntry directiveEntry : getAllDirectives().values())
          result.add(directiveEntry.getModule());
        return result;
      });

  public static ACDirectiveIndex shared() {
    return ApplicationManager.getApplication().getService(ACDirectiveIndex.class);
  }

  /**
   * Exact, case-sensitive lookup; returns null for unknown names.
   */
  public DirectiveEntry resolve(String name) {
    return myDirectives.getValue().get(name);
  }

  /**
   * Returns the cached map itself, so every caller sees the same instance.
   */
  public Map<String, DirectiveEntry> getAllDirectives() {
    return myDirectives.getValue();
  }

  public Set<String> getModules() {
    return myModules.getValue();
  }
}
