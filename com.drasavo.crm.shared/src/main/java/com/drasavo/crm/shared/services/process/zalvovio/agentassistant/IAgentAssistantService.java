/*
 * Declares the service contract for agent assistant work. It covers an availability check per
 * partner, a check whether a topic is already set on a workflow for an interest, sending a
 * customer email for an interaction, task and token type, and a filtered table page. It also
 * covers load, store and create of topic administration form data. Every method may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process.zalvovio.agentassistant;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.AgentAssistantTopicAdministrationFormData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IAgentAssistantService extends IService {
	
	public boolean isAgentAssistantIsAvailable(Long partnerNr) throws ProcessingException;
	
	public boolean isTopicAlreadyConfiguredOnWorkflow(String topicAaCode, Long interactionWorkflowUid, Long interestUid) throws ProcessingException;
	
	public void sendEmailToCustomer(Long interactionUid, Long interestUid, Long taskUid, String tokenTypeCode) throws ProcessingException;
	
	/**
	 * Each row of the result is a positional Object array, restricted by the given SearchFilter.
	 */
	public Object[][] getAgentAssistantTopicsConfigurationTablePage(SearchFilter filter) throws ProcessingException;
	
	public AgentAssistantTopicAdministrationFormData load(AgentAssistantTopicAdministrationFormData formData) throws ProcessingException;
	
	public void store(AgentAssistantTopicAdministrationFormData formData) throws ProcessingException;
	
	public void createNew(AgentAssistantTopicAdministrationFormData formData) throws ProcessingException;
	
	
}
