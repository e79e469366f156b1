/*
 * Stand-in helper of the framework's form data support, written from the project's callers: creates one instance of
 * every concrete inner class of a form data (or field data) and its superclasses that extends a given base, in
 * declaration order; a class that extends another collected class replaces it.
 */
package org.eclipse.scout.rt.shared.data.form;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FormDataUtility {

  private FormDataUtility() {
  }

  /**
   * @return map from the class (and every collected class it replaces) to the instance
   */
  @SuppressWarnings("unchecked")
  public static <T> Map<Class<? extends T>, T> createInnerInstances(Object owner, Class<?> stopClass, Class<T> base) {
    List<Class<?>> classes = new ArrayList<Class<?>>();
    List<Class<?>> chain = new ArrayList<Class<?>>();
    for (Class<?> c = owner.getClass(); c != null && c != stopClass && c != Object.class; c = c.getSuperclass()) {
      chain.add(0, c);
    }
    for (Class<?> c : chain) {
      for (Class<?> inner : c.getDeclaredClasses()) {
        if (base.isAssignableFrom(inner) && !Modifier.isAbstract(inner.getModifiers()) && !inner.isInterface()) {
          classes.add(inner);
        }
      }
    }
    Map<Class<? extends T>, T> result = new LinkedHashMap<Class<? extends T>, T>();
    for (Class<?> c : classes) {
      boolean replaced = false;
      for (Class<?> other : classes) {
        if (other != c && c.isAssignableFrom(other)) {
          replaced = true;
          break;
        }
      }
      if (replaced) {
        continue;
      }
      T instance = newInnerInstance(owner, (Class<T>) c);
      result.put((Class<? extends T>) c, instance);
      for (Class<?> s = c.getSuperclass(); s != null && classes.contains(s); s = s.getSuperclass()) {
        result.put((Class<? extends T>) s, instance);
      }
    }
    return result;
  }

  private static <T> T newInnerInstance(Object owner, Class<T> c) {
    try {
      Constructor<T> ctor;
      if (Modifier.isStatic(c.getModifiers()) || c.getEnclosingClass() == null) {
        ctor = c.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
      }
      ctor = c.getDeclaredConstructor(c.getEnclosingClass());
      ctor.setAccessible(true);
      return ctor.newInstance(owner);
    }
    catch (Exception e) {
      throw new IllegalStateException("cannot create " + c.getName(), e);
    }
  }
}
