/*
 * Binds the generic workflow service to RrsGwgCheckWizardFormData and adds prepareCreate and
 * storeReport.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IRrsGwgCheckWizardProcessService extends IGenericWorkflowProcessService<RrsGwgCheckWizardFormData> {
  RrsGwgCheckWizardFormData prepareCreate(RrsGwgCheckWizardFormData formData) throws ProcessingException;

  /**
   * Takes report content as raw bytes together with a case number, a code and a case state String,
   * and returns a Long.
   */
  Long storeReport(byte[] content, Long caseNr, String code, String caseState) throws ProcessingException;

}
