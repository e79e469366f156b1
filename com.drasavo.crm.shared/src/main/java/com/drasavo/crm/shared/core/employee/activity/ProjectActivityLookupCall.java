/*
 * Lookup call for project activities that the framework routes to the service registered for
 * IProjectActivityLookupService, carrying one extra date alongside the usual lookup criteria.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.util.Date;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProjectActivityLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setResourceDate is called; this class only stores it and never reads it itself.
   */
  private Date m_resourceDate;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IProjectActivityLookupService.class;
  }

  public Date getResourceDate() {
    return m_resourceDate;
  }

  public void setResourceDate(Date resourceDate) {
    m_resourceDate = resourceDate;
  }
}
