/*
 * Declares a service with one operation that takes a PersonDuplicateFormData and returns one of
 * the same type, throwing ProcessingException on failure.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPersonDuplicateProcessService extends IService {

  PersonDuplicateFormData load(PersonDuplicateFormData formData) throws ProcessingException;

}
