/*
 * Stand-in for the framework's service tunnel response (result, holder arguments written back, or the failure),
 * written from the project's callers.
 */
package org.eclipse.scout.rt.shared.servicetunnel;

import java.io.Serializable;

public class ServiceTunnelResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Object m_data;
  private final Object[] m_outVars;
  private final Throwable m_exception;

  public ServiceTunnelResponse(Object data, Object[] outVars, Throwable exception) {
    m_data = data;
    m_outVars = outVars;
    m_exception = exception;
  }

  public Object getData() {
    return m_data;
  }

  public Object[] getOutVars() {
    return m_outVars;
  }

  public Throwable getException() {
    return m_exception;
  }
}
