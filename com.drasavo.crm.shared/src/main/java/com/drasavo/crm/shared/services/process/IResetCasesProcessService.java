/*
 * Declares one operation that takes ResetCasesFormData and returns a ResetCasesFormData, possibly
 * throwing ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IResetCasesProcessService extends IService {

  ResetCasesFormData create(ResetCasesFormData formData) throws ProcessingException;

}
