/*
 * Narrows the generic workflow service to RiskOverviewWizardFormData and adds a load that takes
 * and returns that form data type.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IRiskOverviewWizardProcessService extends IGenericWorkflowProcessService<RiskOverviewWizardFormData> {

  RiskOverviewWizardFormData load(RiskOverviewWizardFormData formData) throws ProcessingException;

}
