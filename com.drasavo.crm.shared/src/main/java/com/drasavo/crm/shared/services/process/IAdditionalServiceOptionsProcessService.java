/*
 * Declares the create lifecycle for service-option form data: prepareCreate, create, load and
 * store.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAdditionalServiceOptionsProcessService extends IService {

  /**
   * The fully qualified parameter type names the same class as the simple name does, because both
   * sit in this package, so callers see no difference.
   */
  AdditionalServiceOptionsFormData create(com.drasavo.crm.shared.services.process.AdditionalServiceOptionsFormData formData) throws ProcessingException;

  AdditionalServiceOptionsFormData load(com.drasavo.crm.shared.services.process.AdditionalServiceOptionsFormData formData) throws ProcessingException;

  AdditionalServiceOptionsFormData prepareCreate(com.drasavo.crm.shared.services.process.AdditionalServiceOptionsFormData formData) throws ProcessingException;

  AdditionalServiceOptionsFormData store(com.drasavo.crm.shared.services.process.AdditionalServiceOptionsFormData formData) throws ProcessingException;

}
