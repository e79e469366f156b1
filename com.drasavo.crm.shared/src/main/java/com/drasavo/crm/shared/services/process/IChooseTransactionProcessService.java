/*
 * Binds the generic workflow process service to ChooseTransactionWizardFormData and adds no
 * methods.
 */
package com.drasavo.crm.shared.services.process;

public interface IChooseTransactionProcessService extends IGenericWorkflowProcessService<ChooseTransactionWizardFormData> {

}
