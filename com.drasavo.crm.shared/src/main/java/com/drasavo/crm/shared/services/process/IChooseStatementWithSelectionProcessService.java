/*
 * Extends the generic workflow service for the statement-selection wizard with one more call,
 * which takes generic workflow data and returns the wizard's form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflow.GenericWorkflowData;

public interface IChooseStatementWithSelectionProcessService extends IGenericWorkflowProcessService<ChooseStatementWithSelectionWizardFormData> {

  ChooseStatementWithSelectionWizardFormData saveSelectedStatement(GenericWorkflowData data) throws ProcessingException;

}
