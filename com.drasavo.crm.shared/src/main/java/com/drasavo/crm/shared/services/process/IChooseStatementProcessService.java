/*
 * Binds the generic workflow process service to ChooseStatementWizardFormData and adds no methods.
 */
package com.drasavo.crm.shared.services.process;

public interface IChooseStatementProcessService extends IGenericWorkflowProcessService<ChooseStatementWizardFormData> {

}
