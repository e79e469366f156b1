/*
 * Declares a Scout service contract for MoveProjectActivityFormData: both load and store take the
 * form data, return form data and may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMoveProjectActivityProcessService extends IService {
  MoveProjectActivityFormData load(MoveProjectActivityFormData formData) throws ProcessingException;

  MoveProjectActivityFormData store(MoveProjectActivityFormData formData) throws ProcessingException;
}
