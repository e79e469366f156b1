// Stand-in for the framework class org.eclipse.scout.commons.BeanUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.beans.FastBeanInfo;

public final class BeanUtility {

  private BeanUtility() {
  }

  /**
   * @return the properties of the bean class declared below the stop class.
   */
  public static FastBeanInfo getFastBeanInfo(Class<?> beanClass, Class<?> stopClass) {
    return new FastBeanInfo(beanClass, stopClass);
  }

  /**
   * @return the fewest inheritance steps (superclass or interface) from type up to superType: 0 for the same type,
   *         -1 if type is no subtype of superType.
   */
  public static int computeTypeDistance(Class<?> superType, Class<?> type) {
    if (superType == null || type == null || !superType.isAssignableFrom(type)) {
      return -1;
    }
    List<Class<?>> level = new ArrayList<Class<?>>();
    level.add(type);
    int distance = 0;
    while (!level.isEmpty()) {
      List<Class<?>> next = new ArrayList<Class<?>>();
      for (Class<?> c : level) {
        if (c == superType) {
          return distance;
        }
        if (c.getSuperclass() != null) {
          next.add(c.getSuperclass());
        }
        for (Class<?> i : c.getInterfaces()) {
          next.add(i);
        }
      }
      level = next;
      distance++;
    }
    return -1;
  }
}
