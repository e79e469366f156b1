/*
 * Binds the generic workflow process service to ChooseLimitWizardFormData and adds no methods.
 */
package com.drasavo.crm.shared.services.process;

public interface IChooseLimitProcessService extends IGenericWorkflowProcessService<ChooseLimitWizardFormData> {

}
