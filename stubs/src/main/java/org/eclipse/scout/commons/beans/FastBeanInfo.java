// Stand-in for the framework class org.eclipse.scout.commons.beans.FastBeanInfo (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.beans;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The properties of a bean class: public getters (getX, isX for boolean) and setters (setX with one argument)
 * declared by the class and its superclasses below the stop class.
 */
public class FastBeanInfo {
  private final Class<?> m_beanClass;
  private final Map<String, FastPropertyDescriptor> m_properties;

  public FastBeanInfo(Class<?> beanClass, Class<?> stopClass) {
    m_beanClass = beanClass;
    Map<String, FastPropertyDescriptor> map = new TreeMap<String, FastPropertyDescriptor>();
    Map<String, Method> getters = new HashMap<String, Method>();
    Map<String, Method> setters = new HashMap<String, Method>();
    for (Method m : beanClass.getMethods()) {
      Class<?> decl = m.getDeclaringClass();
      if (Modifier.isStatic(m.getModifiers()) || decl == Object.class || (stopClass != null && decl.isAssignableFrom(stopClass))) {
        continue;
      }
      String n = m.getName();
      if (n.startsWith("get") && n.length() > 3 && m.getParameterCount() == 0 && m.getReturnType() != void.class) {
        getters.put(FastBeanUtility.decapitalize(n.substring(3)), m);
      }
      else if (n.startsWith("is") && n.length() > 2 && m.getParameterCount() == 0 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
        getters.put(FastBeanUtility.decapitalize(n.substring(2)), m);
      }
      else if (n.startsWith("set") && n.length() > 3 && m.getParameterCount() == 1) {
        String p = FastBeanUtility.decapitalize(n.substring(3));
        Method old = setters.get(p);
        // prefer the setter whose type matches the getter (decided below) or the most specific one
        if (old == null || old.getParameterTypes()[0].isAssignableFrom(m.getParameterTypes()[0])) {
          setters.put(p, m);
        }
      }
    }
    for (Map.Entry<String, Method> e : getters.entrySet()) {
      FastPropertyDescriptor d = new FastPropertyDescriptor(e.getKey());
      d.setReadMethod(e.getValue());
      map.put(e.getKey(), d);
    }
    for (Map.Entry<String, Method> e : setters.entrySet()) {
      FastPropertyDescriptor d = map.get(e.getKey());
      if (d == null) {
        d = new FastPropertyDescriptor(e.getKey());
        map.put(e.getKey(), d);
      }
      Method w = e.getValue();
      if (d.getReadMethod() != null && d.getReadMethod().getReturnType() != w.getParameterTypes()[0]) {
        try {
          w = beanClass.getMethod(w.getName(), d.getReadMethod().getReturnType());
        }
        catch (NoSuchMethodException ex) {
          continue;
        }
      }
      d.setWriteMethod(w);
    }
    m_properties = Collections.unmodifiableMap(map);
  }

  /**
   * The class described; raw, so callers can use it as the class of the bean type they expect.
   */
  @SuppressWarnings("rawtypes")
  public Class getBeanClass() {
    return m_beanClass;
  }

  /**
   * @return the property of that name, or null.
   */
  public FastPropertyDescriptor getPropertyDescriptor(String name) {
    return m_properties.get(name);
  }

  public Map<String, FastPropertyDescriptor> getPropertyDescriptorMap() {
    return m_properties;
  }
}
