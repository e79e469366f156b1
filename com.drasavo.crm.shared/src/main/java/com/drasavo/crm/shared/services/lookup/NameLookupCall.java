/*
 * Lookup call that routes its queries to INameLookupService and carries one extra Long value named
 * ucList. Although the name says list, it holds a single Long that the service reads back through
 * getUcList.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class NameLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(NameLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until it is set; the value is passed on unchanged.
   */
  private Long m_ucList;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return INameLookupService.class;
  }

  public Long getUcList() {
    return m_ucList;
  }

  public void setUcList(Long ucList) {
    m_ucList = ucList;
  }

}
