/*
 * Stand-in for the framework's service tunnel request (one remote service call: interface, operation, arguments),
 * written from the project's callers.
 */
package org.eclipse.scout.rt.shared.servicetunnel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Locale;

public class ServiceTunnelRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_version;
  private final String m_serviceInterfaceClassName;
  private final String m_operation;
  private final Class<?>[] m_parameterTypes;
  private final Object[] m_args;
  private Locale m_locale;
  private Object m_metaData;

  public ServiceTunnelRequest(String version, Class<?> serviceInterfaceClass, Method operation, Object[] args) {
    m_version = version;
    m_serviceInterfaceClassName = serviceInterfaceClass.getName();
    m_operation = operation.getName();
    m_parameterTypes = operation.getParameterTypes();
    m_args = args;
    m_locale = Locale.getDefault();
  }

  public String getVersion() {
    return m_version;
  }

  public String getServiceInterfaceClassName() {
    return m_serviceInterfaceClassName;
  }

  public String getOperation() {
    return m_operation;
  }

  public Class<?>[] getParameterTypes() {
    return m_parameterTypes;
  }

  public Object[] getArgs() {
    return m_args;
  }

  public Locale getLocale() {
    return m_locale;
  }

  public void setLocale(Locale locale) {
    m_locale = locale;
  }

  public Object getMetaData() {
    return m_metaData;
  }

  public void setMetaData(Object metaData) {
    m_metaData = metaData;
  }

  @Override
  public String toString() {
    return "ServiceTunnelRequest[" + m_serviceInterfaceClassName + "." + m_operation + "]";
  }
}
