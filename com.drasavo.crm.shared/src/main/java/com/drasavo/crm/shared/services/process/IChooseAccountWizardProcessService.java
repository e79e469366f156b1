/*
 * Binds the generic workflow process service to ChooseAccountWizardFormData and adds no methods.
 */
package com.drasavo.crm.shared.services.process;

public interface IChooseAccountWizardProcessService extends IGenericWorkflowProcessService<ChooseAccountWizardFormData> {

}
