/*
 * Binds the generic workflow process service to ChooseAddressPoolWizardFormData and adds no
 * methods.
 */
package com.drasavo.crm.shared.services.process;

public interface IChooseAddressPoolProcessService extends IGenericWorkflowProcessService<ChooseAddressPoolWizardFormData> {

}
