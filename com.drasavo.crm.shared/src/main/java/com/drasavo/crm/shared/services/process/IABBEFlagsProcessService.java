/*
 * Declares loading and storing of flag form data. Each method takes the form data and returns form
 * data of the same type.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IABBEFlagsProcessService extends IService {
  ABBEFlagsFormData load(ABBEFlagsFormData formData) throws ProcessingException;

  ABBEFlagsFormData store(ABBEFlagsFormData formData) throws ProcessingException;

}
