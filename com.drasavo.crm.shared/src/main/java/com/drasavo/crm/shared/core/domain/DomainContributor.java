/*
 * Collects the IDomain instances contributed through an Eclipse extension point, together with the
 * bundles that contributed them, all at construction. The constructor scans every extension of the
 * point and creates each configuration element whose name equals elementName from its class
 * attribute. It records the contributing bundle only after that creation succeeds. Both
 * collections are then read as arrays through the getters.
 */
package com.drasavo.crm.shared.core.domain;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Reads the domains contributed to an extension point: every element with the given name creates
 * the domain named by its "class" attribute.
 */
public class DomainContributor {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DomainContributor.class);

  private final List<IDomain> m_domains = new ArrayList<IDomain>();
  /**
   * Keeps insertion order and drops duplicates, so a bundle that contributes several domains
   * appears once.
   */
  private final Set<Bundle> m_bundles = new LinkedHashSet<Bundle>();

  public DomainContributor(BundleContext context, String extensionPointId, String elementName) {
    IExtensionPoint xp = Platform.getExtensionRegistry().getExtensionPoint(extensionPointId);
    if (xp == null) {
      LOG.warn("extension point " + extensionPointId + " not found");
      // A missing extension point is only logged and leaves both collections empty.
      return;
    }
    for (IExtension ext : xp.getExtensions()) {
      Bundle bundle = Platform.getBundle(ext.getContributor().getName());
      for (IConfigurationElement element : ext.getConfigurationElements()) {
        if (!elementName.equals(element.getName())) {
          continue;
        }
        try {
          m_domains.add((IDomain) element.createExecutableExtension("class"));
          if (bundle != null) {
            m_bundles.add(bundle);
          }
        }
        catch (CoreException e) {
          // A failing element is logged and skipped, and the remaining elements still load.
          LOG.error("cannot create domain " + element.getAttribute("class"), e);
        }
      }
    }
  }

  public IDomain[] getAllDomains() {
    return m_domains.toArray(new IDomain[m_domains.size()]);
  }

  public Bundle[] getContributingBundles() {
    return m_bundles.toArray(new Bundle[m_bundles.size()]);
  }
}
