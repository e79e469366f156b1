/*
 * Stand-in for the framework's registry of permission classes, written from the project's callers: every concrete
 * java.security.Permission subclass named *Permission found in the installed bundles (or, outside OSGi, on the class
 * path), collected once.
 */
package com.drasavo.scout.shared.security;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

public final class PERMISSIONS {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PERMISSIONS.class);

  private static Class<? extends Permission>[] s_permissions;

  private PERMISSIONS() {
  }

  @SuppressWarnings("unchecked")
  public static synchronized Class<? extends Permission>[] getAllPermissions() {
    if (s_permissions == null) {
      List<Class<? extends Permission>> list = new ArrayList<Class<? extends Permission>>();
      Bundle own = FrameworkUtil.getBundle(PERMISSIONS.class);
      BundleContext ctx = own == null ? null : own.getBundleContext();
      if (ctx != null) {
        for (Bundle b : ctx.getBundles()) {
          Enumeration<URL> e = b.findEntries("/", "*Permission.class", true);
          while (e != null && e.hasMoreElements()) {
            add(list, b, null, e.nextElement().getPath());
          }
        }
      }
      else {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
          scanClassPathEntry(list, cl, new File(entry));
        }
      }
      s_permissions = list.toArray(new Class[list.size()]);
    }
    return s_permissions.clone();
  }

  private static void scanClassPathEntry(List<Class<? extends Permission>> list, ClassLoader cl, File f) {
    try {
      if (f.isDirectory()) {
        scanDirectory(list, cl, f, f);
      }
      else if (f.isFile() && f.getName().endsWith(".jar")) {
        try (JarFile jar = new JarFile(f)) {
          Enumeration<JarEntry> e = jar.entries();
          while (e.hasMoreElements()) {
            String name = e.nextElement().getName();
            if (name.endsWith("Permission.class")) {
              add(list, null, cl, name);
            }
          }
        }
      }
    }
    catch (Exception e) {
      LOG.warn("cannot scan " + f, e);
    }
  }

  private static void scanDirectory(List<Class<? extends Permission>> list, ClassLoader cl, File root, File dir) {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isDirectory()) {
        scanDirectory(list, cl, root, f);
      }
      else if (f.getName().endsWith("Permission.class")) {
        add(list, null, cl, root.toURI().relativize(f.toURI()).getPath());
      }
    }
  }

  private static void add(List<Class<? extends Permission>> list, Bundle bundle, ClassLoader cl, String path) {
    String name = path.replaceFirst("^/+", "").replaceFirst("\\.class$", "").replace('/', '.');
    if (name.contains("$")) {
      return;
    }
    try {
      Class<?> c = bundle != null ? bundle.loadClass(name) : Class.forName(name, false, cl);
      if (Permission.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()) && Modifier.isPublic(c.getModifiers()) && !list.contains(c)) {
        list.add(c.asSubclass(Permission.class));
      }
    }
    catch (Throwable t) {
      // not loadable from here (e.g. a class of an unresolved bundle): skip it
    }
  }
}
