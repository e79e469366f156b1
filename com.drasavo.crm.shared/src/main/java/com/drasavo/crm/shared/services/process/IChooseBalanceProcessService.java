/*
 * Binds the generic workflow process service to ChooseBalanceWizardFormData and adds no methods.
 */
package com.drasavo.crm.shared.services.process;

public interface IChooseBalanceProcessService extends IGenericWorkflowProcessService<ChooseBalanceWizardFormData> {

}
