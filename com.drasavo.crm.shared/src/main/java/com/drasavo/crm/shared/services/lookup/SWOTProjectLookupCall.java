/*
 * Builds a lookup request for the service registered under ISWOTProjectLookupService. It also
 * carries a SWOT uid and an attribute uid that callers set before the lookup runs, so the handling
 * service can read them.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class SWOTProjectLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTProjectLookupCall.class);

  /**
   * Both values start as null and are stored without checks.
   */
  private Long m_swotUid;
  private Long m_attributeUid;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ISWOTProjectLookupService.class;
  }

  public Long getSwotUid() {
    return m_swotUid;
  }

  public void setSwotUid(Long swotUid) {
    this.m_swotUid = swotUid;
  }

  public Long getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Long attributeUid) {
    this.m_attributeUid = attributeUid;
  }

}
