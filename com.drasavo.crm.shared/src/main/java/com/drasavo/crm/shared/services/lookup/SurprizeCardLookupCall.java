/*
 * Builds a lookup request for the service registered under ISurprizeCardLookupService. It carries
 * one extra string, m_mcTlNo, which callers set before the lookup runs.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class SurprizeCardLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private String m_mcTlNo;

  @BsiCaseBeanProperty
  public String getMcTlNo() {
    return m_mcTlNo;
  }

  /**
   * The parameter name brand differs from the field, but the value is stored in m_mcTlNo
   * unchanged, including null.
   */
  public void setMcTlNo(String brand) {
    this.m_mcTlNo = brand;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ISurprizeCardLookupService.class;
  }
}
