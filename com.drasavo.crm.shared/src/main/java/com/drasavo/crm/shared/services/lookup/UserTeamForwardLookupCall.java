/*
 * Builds a lookup request for the service registered under IUserTeamForwardLookupService. It
 * carries one Long, m_smartPriv, whose getter and setter are annotated with BsiCaseBeanProperty.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class UserTeamForwardLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * The field starts as null and is stored as given, without checks.
   */
  private Long m_smartPriv;

  @BsiCaseBeanProperty
  public Long getSmartPriv() {
    return m_smartPriv;
  }

  @BsiCaseBeanProperty
  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IUserTeamForwardLookupService.class;
  }
}
