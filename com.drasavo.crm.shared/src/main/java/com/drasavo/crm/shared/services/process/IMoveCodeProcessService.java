/*
 * Declares a Scout service contract that loads and stores MoveCodeFormData, returning a form data
 * object from each call.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMoveCodeProcessService extends IService {

  MoveCodeFormData load(MoveCodeFormData formData) throws ProcessingException;

  MoveCodeFormData store(MoveCodeFormData formData) throws ProcessingException;
}
