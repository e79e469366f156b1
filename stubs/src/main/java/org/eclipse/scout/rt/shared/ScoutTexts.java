/*
 * Stand-in for the framework's text provider, written from the project's callers: texts come from the resource
 * bundles registered with registerResourceBundle; {0}, {1}, ... in a text are replaced by the message arguments.
 * The shared instance (getInstance(), used by TEXTS) searches every bundle any text provider registered, and, running
 * in OSGi, the texts bundles that the parts hold under resources/texts, each through its part's class loader.
 */
package org.eclipse.scout.rt.shared;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.wiring.BundleWiring;

public class ScoutTexts {

  private static final List<Object[]> s_allBundles = new CopyOnWriteArrayList<Object[]>();
  private static final ScoutTexts s_instance = new ScoutTexts();
  private static volatile boolean s_discovered;

  private final List<Object[]> m_bundles = new ArrayList<Object[]>();

  public static ScoutTexts getInstance() {
    return s_instance;
  }

  /**
   * @param wrapperClass
   *          its class loader loads the bundle
   */
  protected void registerResourceBundle(String bundleName, Class<?> wrapperClass) {
    Object[] entry = new Object[]{bundleName, wrapperClass.getClassLoader()};
    m_bundles.add(entry);
    s_allBundles.add(entry);
  }

  private List<Object[]> bundles() {
    if (this != s_instance) {
      return m_bundles;
    }
    if (!s_discovered) {
      discover();
    }
    return s_allBundles;
  }

  /**
   * Adds the texts bundles of the parts (resources/texts/NAME.properties in a bundle named like the parts) once.
   */
  private static synchronized void discover() {
    if (s_discovered) {
      return;
    }
    s_discovered = true;
    Bundle own = FrameworkUtil.getBundle(ScoutTexts.class);
    if (own == null || own.getBundleContext() == null) {
      return;
    }
    for (Bundle b : own.getBundleContext().getBundles()) {
      BundleWiring wiring = b.adapt(BundleWiring.class);
      if (b.getSymbolicName() == null || !b.getSymbolicName().startsWith(SERVICES.BUNDLE_PREFIX) || wiring == null) {
        continue;
      }
      Enumeration<URL> en = b.findEntries("resources/texts", "*.properties", false);
      while (en != null && en.hasMoreElements()) {
        String file = en.nextElement().getPath();
        String name = file.substring(file.lastIndexOf('/') + 1, file.length() - ".properties".length());
        if (name.indexOf('_') < 0) {
          s_allBundles.add(new Object[]{"resources.texts." + name, wiring.getClassLoader()});
        }
      }
    }
  }

  public String getText(String key, String... messageArguments) {
    Locale locale = LocaleThreadLocal.get();
    return getText(locale == null ? Locale.getDefault() : locale, key, messageArguments);
  }

  public String getText(Locale locale, String key, String... messageArguments) {
    if (key == null) {
      return null;
    }
    String text = null;
    for (Object[] b : bundles()) {
      try {
        ResourceBundle rb = ResourceBundle.getBundle((String) b[0], locale, (ClassLoader) b[1]);
        if (rb.containsKey(key)) {
          text = rb.getString(key);
          break;
        }
      }
      catch (MissingResourceException e) {
        // bundle not shipped: try the next one
      }
    }
    if (text == null) {
      return "{undefined text " + key + "}";
    }
    if (messageArguments != null) {
      for (int i = 0; i < messageArguments.length; i++) {
        text = text.replace("{" + i + "}", messageArguments[i] == null ? "" : messageArguments[i]);
      }
    }
    return text;
  }
}
