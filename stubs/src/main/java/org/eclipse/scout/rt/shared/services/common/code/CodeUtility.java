/*
 * Stand-in helper of the framework's code support: finds the inner code classes of a code type or code and
 * creates them in @Order order. Written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.scout.commons.annotations.Order;

final class CodeUtility {

  private CodeUtility() {
  }

  static double orderOf(Class<?> c) {
    Order o = c.getAnnotation(Order.class);
    return o == null ? Double.MAX_VALUE : o.value();
  }

  /**
   * Creates one instance of every concrete inner class of owner's class (and its superclasses) that extends AbstractCode.
   */
  @SuppressWarnings("unchecked")
  static <T> List<AbstractCode<T>> createInnerCodes(Object owner) {
    List<Class<?>> classes = new ArrayList<Class<?>>();
    for (Class<?> c = owner.getClass(); c != null && c != AbstractCodeType.class && c != AbstractCode.class && c != Object.class; c = c.getSuperclass()) {
      for (Class<?> inner : c.getDeclaredClasses()) {
        if (AbstractCode.class.isAssignableFrom(inner) && !Modifier.isAbstract(inner.getModifiers())) {
          classes.add(inner);
        }
      }
    }
    Class<?>[] sorted = classes.toArray(new Class<?>[classes.size()]);
    Arrays.sort(sorted, new Comparator<Class<?>>() {
      @Override
      public int compare(Class<?> a, Class<?> b) {
        return Double.compare(orderOf(a), orderOf(b));
      }
    });
    List<AbstractCode<T>> result = new ArrayList<AbstractCode<T>>();
    for (Class<?> c : sorted) {
      try {
        AbstractCode<T> code;
        if (Modifier.isStatic(c.getModifiers())) {
          Constructor<?> ctor = c.getDeclaredConstructor();
          ctor.setAccessible(true);
          code = (AbstractCode<T>) ctor.newInstance();
        }
        else {
          Constructor<?> ctor = c.getDeclaredConstructor(c.getEnclosingClass());
          ctor.setAccessible(true);
          code = (AbstractCode<T>) ctor.newInstance(owner);
        }
        result.add(code);
      }
      catch (Exception e) {
        throw new IllegalStateException("cannot create code " + c.getName(), e);
      }
    }
    return result;
  }
}
