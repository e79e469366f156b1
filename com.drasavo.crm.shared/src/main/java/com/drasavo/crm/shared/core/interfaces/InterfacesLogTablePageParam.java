/*
 * Parameters for an interfaces log page: the shared log parameters plus the key of one global
 * interfaces log, null until set.
 */
package com.drasavo.crm.shared.core.interfaces;


public class InterfacesLogTablePageParam extends AbstractInterfacesLogTablePageParam {
  private static final long serialVersionUID = 1L;

  private GlobalInterfacesLogKey m_interfacesLogKey;

  public GlobalInterfacesLogKey getInterfacesLogKey() {
    return m_interfacesLogKey;
  }

  public void setInterfacesLogKey(GlobalInterfacesLogKey interfacesLogKey) {
    m_interfacesLogKey = interfacesLogKey;
  }
}
