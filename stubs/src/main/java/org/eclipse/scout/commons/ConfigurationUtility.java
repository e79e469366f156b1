// Stand-in for the framework class org.eclipse.scout.commons.ConfigurationUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for classes configured by their nested classes.
 */
public final class ConfigurationUtility {

  private ConfigurationUtility() {
  }

  /**
   * @return the public classes declared directly in the class.
   */
  public static Class<?>[] getDeclaredPublicClasses(Class<?> c) {
    List<Class<?>> list = new ArrayList<Class<?>>();
    for (Class<?> d : c.getDeclaredClasses()) {
      if (Modifier.isPublic(d.getModifiers())) {
        list.add(d);
      }
    }
    return list.toArray(new Class<?>[list.size()]);
  }

  /**
   * @return the classes that are the filter type or a subtype of it.
   */
  @SuppressWarnings("unchecked")
  public static <T> Class<T>[] filterClasses(Class<?>[] classes, Class<T> filter) {
    List<Class<T>> list = new ArrayList<Class<T>>();
    for (Class<?> c : classes) {
      if (filter.isAssignableFrom(c)) {
        list.add((Class<T>) c);
      }
    }
    return list.toArray((Class<T>[]) Array.newInstance(Class.class, list.size()));
  }

  /**
   * Creates an instance of a nested class; for an inner (non-static) class a new instance of the declaring class
   * (no-argument constructor) is its enclosing instance.
   */
  public static <T> T newInnerInstance(Class<?> outerClass, Class<T> innerClass) throws Exception {
    if (Modifier.isStatic(innerClass.getModifiers()) || innerClass.getDeclaringClass() == null) {
      Constructor<T> c = innerClass.getDeclaredConstructor();
      c.setAccessible(true);
      return c.newInstance();
    }
    Class<?> enclosing = innerClass.getDeclaringClass();
    Object outer = (enclosing.isAssignableFrom(outerClass) ? outerClass : enclosing).getDeclaredConstructor().newInstance();
    Constructor<T> c = innerClass.getDeclaredConstructor(enclosing);
    c.setAccessible(true);
    return c.newInstance(outer);
  }
}
