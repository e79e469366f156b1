// Stand-in for the framework class org.eclipse.scout.service.SERVICES (no registry serves it);
// only the members callers use, plus the registration the start uses and the discovery of the parts' services.
package org.eclipse.scout.service;

import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.scout.commons.annotations.Priority;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Registry of the services. The start registers each service object once; a lookup by type returns the
 * registered services assignable to it, the highest {@link Priority} first (no annotation counts as 0), then in
 * order of registration. Running in OSGi, the first lookup also finds the parts' services: every concrete class with a
 * public no-argument constructor that implements {@link IService}, in the bundles whose symbolic name starts with
 * {@link #BUNDLE_PREFIX}, except a class that another found class extends (the subclass takes its place). A service is
 * initialized ({@link AbstractService#initializeService}) once, before it is first
 * handed out.
 */
public final class SERVICES {
  private static final List<Object> s_services = new CopyOnWriteArrayList<Object>();
  private static final Set<Object> s_initialized = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

  public static final String BUNDLE_PREFIX = "com.drasavo.crm";
  private static volatile boolean s_discovered;

  private SERVICES() {
  }

  private static void discover() {
    if (s_discovered) {
      return;
    }
    synchronized (SERVICES.class) {
      if (s_discovered) {
        return;
      }
      s_discovered = true;
      Bundle own = FrameworkUtil.getBundle(SERVICES.class);
      if (own == null || own.getBundleContext() == null) {
        return;
      }
      List<Class<?>> found = new ArrayList<Class<?>>();
      for (Bundle b : own.getBundleContext().getBundles()) {
        if (b.getSymbolicName() == null || !b.getSymbolicName().startsWith(BUNDLE_PREFIX)) {
          continue;
        }
        Enumeration<URL> en = b.findEntries("/", "*.class", true);
        while (en != null && en.hasMoreElements()) {
          String path = en.nextElement().getPath();
          if (path.contains("$")) {
            continue;
          }
          String name = path.substring(1, path.length() - ".class".length()).replace('/', '.');
          try {
            Class<?> c = b.loadClass(name);
            if (IService.class.isAssignableFrom(c) && !c.isInterface() && Modifier.isPublic(c.getModifiers())
                && !Modifier.isAbstract(c.getModifiers()) && c.getConstructor() != null) {
              found.add(c);
            }
          }
          catch (Throwable t) {
            // not a service: no public no-argument constructor, or a class that can't be loaded
          }
        }
      }
      for (Class<?> c : found) {
        boolean replaced = false;
        for (Class<?> other : found) {
          replaced |= other != c && c.isAssignableFrom(other);
        }
        if (!replaced) {
          try {
            register(c.getConstructor().newInstance());
          }
          catch (Throwable t) {
            java.util.logging.Logger.getLogger(SERVICES.class.getName()).log(java.util.logging.Level.WARNING, "service " + c.getName() + " not created", t);
          }
        }
      }
    }
  }

  /**
   * Registers a service object; it is found under every class and interface it implements.
   */
  public static void register(Object service) {
    if (service == null) {
      throw new IllegalArgumentException("service must not be null");
    }
    s_services.add(service);
  }

  /**
   * Removes a registered service object.
   */
  public static void unregister(Object service) {
    s_services.remove(service);
    s_initialized.remove(service);
  }

  /**
   * @return the service of that type with the highest priority, or null if none is registered.
   */
  public static <T> T getService(Class<T> serviceType) {
    T[] a = getServices(serviceType);
    return a.length > 0 ? a[0] : null;
  }

  /**
   * @return all services of that type, highest priority first.
   */
  @SuppressWarnings("unchecked")
  public static <T> T[] getServices(Class<T> serviceType) {
    discover();
    List<T> list = new ArrayList<T>();
    for (Object o : s_services) {
      if (serviceType.isInstance(o)) {
        list.add((T) o);
      }
    }
    // stable sort: equal priorities keep the order of registration
    list.sort((a, b) -> Float.compare(priorityOf(b), priorityOf(a)));
    for (T service : list) {
      // marked first: a service that looks itself (or a service that looks it) up while initializing gets no second call
      if (service instanceof AbstractService && s_initialized.add(service)) {
        ((AbstractService) service).initializeService(null);
      }
    }
    return list.toArray((T[]) Array.newInstance(serviceType, list.size()));
  }

  private static float priorityOf(Object service) {
    Priority p = service.getClass().getAnnotation(Priority.class);
    return p == null ? 0f : p.value();
  }
}
