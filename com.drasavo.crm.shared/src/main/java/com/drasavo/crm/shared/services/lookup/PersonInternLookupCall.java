/*
 * Lookup call for the internal-person service with two Long filters: smartPriv, null until set,
 * and internal, preset to 1. It explicitly needs no master value, so its lookups can run without
 * one.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonInternLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;
  private Long m_internal;

  public PersonInternLookupCall() {
    // A new call therefore sends internal = 1 unless setInternal replaces it, and
    // setInternal(null) clears it.
    m_internal = 1L;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonInternLookupService.class;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return false;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

  public Long getInternal() {
    return m_internal;
  }

  public void setInternal(Long internal) {
    this.m_internal = internal;
  }

}
