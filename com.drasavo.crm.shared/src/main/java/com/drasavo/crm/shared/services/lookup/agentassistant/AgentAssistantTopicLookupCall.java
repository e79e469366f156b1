/*
 * Looks up agent-assistant topics through the service configured as
 * IAgentAssistantTopicLookupService and requires a master value. Each time the service is fetched,
 * this call copies its parent workflow uid onto the service object, so the filter travels as
 * service state rather than as part of the call.
 */
package com.drasavo.crm.shared.services.lookup.agentassistant;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AgentAssistantTopicLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AgentAssistantTopicLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long parentWorkflowUid = null;

  public Long getParentWorkflowUid() {
    return parentWorkflowUid;
  }

  public void setParentWorkflowUid(Long parentWorkflowUid) {
    this.parentWorkflowUid = parentWorkflowUid;
  }

  @Override
  public ILookupService getLookupService() {
    // The cast holds only while getConfiguredService names this interface. The uid must be set on
    // the call before the lookup fetches the service, because it is copied only at this point.
    IAgentAssistantTopicLookupService svc = (IAgentAssistantTopicLookupService) super.getLookupService();
    svc.setParentWorkflowUid(getParentWorkflowUid());
    return svc;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IAgentAssistantTopicLookupService.class;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
