// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.security.PermissionService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.security;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Finds the permission classes: the public concrete {@link Permission} classes of the accepted bundles whose names
 * are accepted.
 */
public class PermissionService extends AbstractService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PermissionService.class);

  private List<Class<? extends Permission>> m_permissionClasses;

  public synchronized List<Class<? extends Permission>> getAllPermissionClasses() {
    if (m_permissionClasses == null) {
      List<Class<? extends Permission>> list = new ArrayList<Class<? extends Permission>>();
      Bundle own = FrameworkUtil.getBundle(getClass());
      if (own != null && own.getBundleContext() != null) {
        for (Bundle bundle : own.getBundleContext().getBundles()) {
          if (acceptBundle(bundle)) {
            collect(bundle, list);
          }
        }
      }
      m_permissionClasses = list;
    }
    return m_permissionClasses;
  }

  private void collect(Bundle bundle, List<Class<? extends Permission>> list) {
    Enumeration<URL> en = bundle.findEntries("/", "*.class", true);
    while (en != null && en.hasMoreElements()) {
      String path = en.nextElement().getPath();
      if (path.indexOf('$') >= 0) {
        continue;
      }
      String className = path.substring(path.startsWith("/") ? 1 : 0, path.length() - ".class".length()).replace('/', '.');
      if (!acceptClassName(bundle, className)) {
        continue;
      }
      try {
        Class<?> c = bundle.loadClass(className);
        if (Permission.class.isAssignableFrom(c) && Modifier.isPublic(c.getModifiers()) && !Modifier.isAbstract(c.getModifiers())) {
          list.add(c.asSubclass(Permission.class));
        }
      }
      catch (Throwable t) {
        LOG.warn("loading " + className + " of " + bundle.getSymbolicName() + ": " + t);
      }
    }
  }

  protected boolean acceptBundle(Bundle bundle) {
    return true;
  }

  /**
   * Accepts every class name in this stub, whereas the framework's PermissionService only accepts
   * names containing "Permission"; here collect therefore tries to load every top-level class file
   * of each accepted bundle.
   */
  protected boolean acceptClassName(Bundle bundle, String className) {
    return true;
  }
}
