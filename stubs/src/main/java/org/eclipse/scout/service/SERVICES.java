// Stand-in for the framework class org.eclipse.scout.service.SERVICES (no registry serves it);
// only the members callers use, plus the registration the start uses.
package org.eclipse.scout.service;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.scout.commons.annotations.Priority;

/**
 * Registry of the services. The start registers each service object once; a lookup by type returns the
 * registered services assignable to it, the highest {@link Priority} first (no annotation counts as 0), then in
 * order of registration. A service is initialized ({@link AbstractService#initializeService}) once, before it is first
 * handed out.
 */
public final class SERVICES {
  private static final List<Object> s_services = new CopyOnWriteArrayList<Object>();
  private static final Set<Object> s_initialized = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

  private SERVICES() {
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
