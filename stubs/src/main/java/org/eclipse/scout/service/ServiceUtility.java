// Stand-in for the framework class org.eclipse.scout.service.ServiceUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

public final class ServiceUtility {

  private ServiceUtility() {
  }

  /**
   * @return the public method of the class with that name and exactly these parameter types, or null.
   */
  public static Method getServiceOperation(Class<?> serviceClass, String operation, Class<?>[] paramTypes) {
    try {
      return serviceClass.getMethod(operation, paramTypes == null ? new Class<?>[0] : paramTypes);
    }
    catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Calls the operation on the service; a failure of the call comes back as a ProcessingException (as is, when it
   * is one).
   */
  public static Object invoke(Method operation, Object service, Object[] args) throws ProcessingException {
    try {
      return operation.invoke(service, args == null ? new Object[0] : args);
    }
    catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof ProcessingException) {
        throw (ProcessingException) t;
      }
      throw new ProcessingException("service operation " + operation.getName() + " failed", t);
    }
    catch (IllegalAccessException | IllegalArgumentException e) {
      throw new ProcessingException("cannot call service operation " + operation.getName(), e);
    }
  }

  /**
   * @return every interface the type implements (through its superclasses and superinterfaces too) that is the
   *         filter type or extends it.
   */
  @SuppressWarnings("rawtypes")
  public static <T> Class[] getInterfacesHierarchy(Class<?> type, Class<T> filterClass) {
    Set<Class<?>> result = new LinkedHashSet<Class<?>>();
    collectInterfaces(type, filterClass, result);
    return result.toArray(new Class[result.size()]);
  }

  private static void collectInterfaces(Class<?> type, Class<?> filterClass, Set<Class<?>> result) {
    if (type == null) {
      return;
    }
    if (type.isInterface() && filterClass.isAssignableFrom(type)) {
      result.add(type);
    }
    for (Class<?> i : type.getInterfaces()) {
      collectInterfaces(i, filterClass, result);
    }
    collectInterfaces(type.getSuperclass(), filterClass, result);
  }
}
