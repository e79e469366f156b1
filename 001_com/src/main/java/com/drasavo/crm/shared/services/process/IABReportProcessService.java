package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Follows the prepareCreate, create, load, store lifecycle.
 */
public interface IABReportProcessService extends IService {
  /**
   * Prepares form data before create is called.
   */
  ABReportFormData prepareCreate(ABReportFormData formData) throws ProcessingException;

  ABReportFormData create(ABReportFormData formData) throws ProcessingException;

  ABReportFormData load(ABReportFormData formData) throws ProcessingException;

  ABReportFormData store(ABReportFormData formData) throws ProcessingException;
}
