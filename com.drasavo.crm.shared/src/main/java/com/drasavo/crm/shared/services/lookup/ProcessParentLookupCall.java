/*
 * Lookup call that passes one case number to the service returned by getConfiguredService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProcessParentLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * A boxed Long, so the case number can stay null when none is set.
   */
  private Long m_caseNr;

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IProcessParentLookupService.class;
  }
}
