// Stand-in for the framework class org.eclipse.scout.commons.beans.FastPropertyDescriptor (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.beans;

import java.lang.reflect.Method;

/**
 * A bean property: its name, type, getter and setter.
 */
public class FastPropertyDescriptor {
  private final String m_name;
  private Class<?> m_propertyType;
  private Method m_readMethod;
  private Method m_writeMethod;

  FastPropertyDescriptor(String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }

  public Class<?> getPropertyType() {
    return m_propertyType;
  }

  public Method getReadMethod() {
    return m_readMethod;
  }

  public Method getWriteMethod() {
    return m_writeMethod;
  }

  void setReadMethod(Method m) {
    m_readMethod = m;
    m_propertyType = m.getReturnType();
  }

  void setWriteMethod(Method m) {
    m_writeMethod = m;
    if (m_propertyType == null) {
      m_propertyType = m.getParameterTypes()[0];
    }
  }
}
