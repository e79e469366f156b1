/*
 * Declares the create lifecycle for report form data: prepareCreate, then create, and separately
 * load and store. Each step takes and returns the form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IABReportProcessService extends IService {
  ABReportFormData prepareCreate(ABReportFormData formData) throws ProcessingException;

  ABReportFormData create(ABReportFormData formData) throws ProcessingException;

  ABReportFormData load(ABReportFormData formData) throws ProcessingException;

  ABReportFormData store(ABReportFormData formData) throws ProcessingException;
}
