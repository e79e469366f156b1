// Stand-in for the framework class org.eclipse.scout.commons.osgi.BundleInspector (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.osgi;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

public final class BundleInspector {

  private BundleInspector() {
  }

  /**
   * @return the installed bundles whose symbolic name starts with one of the prefixes, grouped in the order of the
   *         prefixes; empty when not running in an OSGi framework.
   */
  public static Bundle[] getOrderedBundleList(String... prefixes) {
    List<Bundle> list = new ArrayList<Bundle>();
    Bundle own = FrameworkUtil.getBundle(BundleInspector.class);
    BundleContext ctx = (own != null ? own.getBundleContext() : null);
    if (ctx == null || prefixes == null) {
      return new Bundle[0];
    }
    Bundle[] all = ctx.getBundles();
    for (String prefix : prefixes) {
      for (Bundle b : all) {
        String name = b.getSymbolicName();
        if (name != null && name.startsWith(prefix) && !list.contains(b)) {
          list.add(b);
        }
      }
    }
    return list.toArray(new Bundle[list.size()]);
  }
}
