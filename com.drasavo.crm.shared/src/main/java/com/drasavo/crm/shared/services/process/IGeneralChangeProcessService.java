/*
 * Declares a load and store pair, each taking GeneralChangeFormData and returning it, failing with
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IGeneralChangeProcessService extends IService {

  GeneralChangeFormData load(GeneralChangeFormData formData) throws ProcessingException;

  GeneralChangeFormData store(GeneralChangeFormData formData) throws ProcessingException;
}
