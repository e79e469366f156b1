/*
 * Lookup call parameterised by a workflow uid and routed to ICrmWorkflowLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CrmWorkflowStepLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Null by default; it must be set before the lookup for the service to read a workflow uid
   * through getWorkflowUid.
   */
  private Long m_workflowUid;

  @BsiCaseBeanProperty
  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  @BsiCaseBeanProperty
  public void setWorkflowUid(Long workflowUid) {
    m_workflowUid = workflowUid;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICrmWorkflowLookupService.class;
  }
}
