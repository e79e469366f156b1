/*
 * Declares a service with one operation, prepareCreate, which takes and returns a
 * PinRequestStepFormData and may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPinRequestStepProcessService extends IService {

  PinRequestStepFormData prepareCreate(PinRequestStepFormData formData) throws ProcessingException;

}
