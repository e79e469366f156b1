/*
 * Lookup call that routes its queries to ILoyPointIssuingReasonLookupService and carries a
 * language uid for the service to read. The getter carries the BsiCaseBeanProperty annotation and
 * the setter does not.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class LoyPointIssuingReasonLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setLanguageUid is called; the value is stored as given.
   */
  private Long m_languageUid;

  @BsiCaseBeanProperty
  public Long getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Long languageUid) {
    m_languageUid = languageUid;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ILoyPointIssuingReasonLookupService.class;
  }
}
