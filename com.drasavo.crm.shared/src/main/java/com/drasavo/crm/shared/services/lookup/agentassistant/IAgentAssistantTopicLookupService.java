/*
 * Lookup service contract that also holds a parent workflow uid, which
 * AgentAssistantTopicLookupCall sets each time it fetches the service.
 */
package com.drasavo.crm.shared.services.lookup.agentassistant;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAgentAssistantTopicLookupService extends ILookupService {

  Long getParentWorkflowUid();

  void setParentWorkflowUid(Long parentWorkflowUid);

}
