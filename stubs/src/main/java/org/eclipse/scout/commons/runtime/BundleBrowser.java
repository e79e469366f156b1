// Stand-in for the framework class org.eclipse.scout.commons.runtime.BundleBrowser (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.runtime;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Lists the classes a bundle holds below a package prefix.
 */
public class BundleBrowser {
  private final String m_bundleName;
  private final String m_prefix;

  /**
   * @param prefix
   *          package prefix, e.g. "com" or "" for all
   */
  public BundleBrowser(String bundleSymbolicName, String prefix) {
    m_bundleName = bundleSymbolicName;
    m_prefix = prefix == null ? "" : prefix;
  }

  /**
   * @return the fully qualified names of the classes in the prefix package (and its subpackages if
   *         includeSubtree), inner classes only if includeInnerClasses.
   */
  public String[] getClasses(boolean includeInnerClasses, boolean includeSubtree) {
    List<String> list = new ArrayList<String>();
    Bundle bundle = Platform.getBundle(m_bundleName);
    if (bundle == null) {
      return new String[0];
    }
    String path = "/" + m_prefix.replace('.', '/');
    Enumeration<URL> en = bundle.findEntries(path, "*.class", includeSubtree);
    while (en != null && en.hasMoreElements()) {
      String p = en.nextElement().getPath();
      int i = p.indexOf(path.equals("/") ? "/" : path + "/");
      String name = p.substring(i + 1, p.length() - ".class".length()).replace('/', '.');
      if (name.indexOf('$') >= 0 && !includeInnerClasses) {
        continue;
      }
      list.add(name);
    }
    return list.toArray(new String[list.size()]);
  }
}
