/*
 * Lookup call whose lookups go to ITicketLookupService, carrying three extra filters for that
 * service: a business key, an only-tickets-with-activity flag and a project activity key.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TicketLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITicketLookupService.class;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  /**
   * A primitive, so it starts as false and is never null, unlike the two key filters, which start
   * as null.
   */
  private boolean m_onlyTicketsWithActivity;

  public boolean isOnlyTicketsWithActivity() {
    return m_onlyTicketsWithActivity;
  }

  public void setOnlyTicketsWithActivity(boolean onlyTicketsWithActivity) {
    m_onlyTicketsWithActivity = onlyTicketsWithActivity;
  }

  private ProjectActivityKey m_activityKey;

  public ProjectActivityKey getActivityKey() {
    return m_activityKey;
  }

  public void setActivityKey(ProjectActivityKey activityKey) {
    m_activityKey = activityKey;
  }
}
