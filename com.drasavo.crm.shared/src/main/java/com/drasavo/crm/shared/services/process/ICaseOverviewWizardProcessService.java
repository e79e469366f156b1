/*
 * Binds the generic workflow process service to CaseOverviewFormData and adds no methods.
 */
package com.drasavo.crm.shared.services.process;

public interface ICaseOverviewWizardProcessService extends IGenericWorkflowProcessService<CaseOverviewFormData> {

}
