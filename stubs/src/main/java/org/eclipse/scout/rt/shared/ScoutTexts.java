/*
 * Stand-in for the framework's text provider, written from the project's callers: texts come from the resource
 * bundles registered with registerResourceBundle; {0}, {1}, ... in a text are replaced by the message arguments.
 * The shared instance (getInstance(), used by TEXTS) searches every bundle any text provider registered.
 */
package org.eclipse.scout.rt.shared;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.scout.commons.LocaleThreadLocal;

public class ScoutTexts {

  private static final List<Object[]> s_allBundles = new CopyOnWriteArrayList<Object[]>();
  private static final ScoutTexts s_instance = new ScoutTexts();

  private final List<Object[]> m_bundles = new ArrayList<Object[]>();

  public static ScoutTexts getInstance() {
    return s_instance;
  }

  /**
   * @param wrapperClass
   *          its class loader loads the bundle
   */
  protected void registerResourceBundle(String bundleName, Class<?> wrapperClass) {
    Object[] entry = new Object[]{bundleName, wrapperClass};
    m_bundles.add(entry);
    s_allBundles.add(entry);
  }

  private List<Object[]> bundles() {
    return this == s_instance ? s_allBundles : m_bundles;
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
        ResourceBundle rb = ResourceBundle.getBundle((String) b[0], locale, ((Class<?>) b[1]).getClassLoader());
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
