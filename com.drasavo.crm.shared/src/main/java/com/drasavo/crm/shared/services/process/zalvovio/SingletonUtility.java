/*
 * Keeps at most one instance per class in a static map and builds it by reflection on the first
 * request, calling a declared constructor, private ones included, whose parameter count equals the
 * number of arguments given.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class SingletonUtility {

  @SuppressWarnings("unchecked")
  private static final Map<Class<?>, Object> instanceMap = new HashMap();

  public static synchronized <T> T getInstance(Class<T> clazz, Object... parameters) {
    // On a cache hit the arguments are ignored, so later calls cannot change an existing instance.
    T instance = clazz.cast(instanceMap.get(clazz));
    if (instance != null) {
      return instance;
    }
    for (Constructor constructor : clazz.getDeclaredConstructors()) {
      if (constructor.getName().equals(clazz.getName())) {
        if (constructor.getParameterTypes().length == parameters.length) {
          try {
            constructor.setAccessible(true);
            instance = clazz.cast(constructor.newInstance(parameters));
            instanceMap.put(clazz, instance);
            break;
          }
          catch (Exception e) {
          }
        }
      }
    }
    // Reached with null when no constructor had a matching parameter count or every matching one
    // threw.
    if (instance == null) {
      throw new RuntimeException(new InstantiationException());
    }
    return instance;
  }

}
