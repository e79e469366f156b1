package com.drasavo.crm.shared.services.common.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowData;
import com.drasavo.crm.shared.services.workflow.AbstractSpecificWorkflowData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowData;
import com.drasavo.scout.shared.services.common.workflow.IWorkflowProviderService;

import java.util.Map;

/**
 * Workflow provider service with overloads split by data type: each operation comes once for
 * AbstractSpecificWorkflowData and once for ZalvovioWorkflowData, so the compiler picks the variant
 * from the static type of formData.
 */
public interface ICRMWorkflowProviderService extends IWorkflowProviderService {
	<T extends AbstractSpecificWorkflowData> T refreshConstraints(T formData) throws ProcessingException;
	<T extends ZalvovioWorkflowData> T refreshConstraints(T formData) throws ProcessingException;
	
	/**
	 * Collects all defined workflow-variables that are meant to be filled in document-templates with given data
	 */
	<T extends AbstractCommonWorkflowData> Map<String, String> collectDocumentVariables(T formData, Long workflowUid) throws ProcessingException;
	
	<T extends AbstractSpecificWorkflowData> T goToStep(T formData, int step) throws ProcessingException;
	<T extends ZalvovioWorkflowData> T goToStep(T formData, int step) throws ProcessingException;
	<T extends AbstractCommonWorkflowData> T loadInReadOnlyMode(T formData) throws ProcessingException;
	
	/**
	 * Takes the sub-workflow data together with the main workflow data it belongs to and returns
	 * the initialized sub-workflow data.
	 */
	AbstractWorkflowData initSubworkflow(AbstractWorkflowData wdSub, AbstractWorkflowData wdMain) throws ProcessingException;
}
