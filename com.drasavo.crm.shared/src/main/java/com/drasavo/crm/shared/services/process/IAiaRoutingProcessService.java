/*
 * Declares load, create, store and a remove that returns nothing, all on routing form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAiaRoutingProcessService extends IService {
  AiaRoutingFormData load(AiaRoutingFormData formData) throws ProcessingException;

  AiaRoutingFormData create(AiaRoutingFormData formData) throws ProcessingException;

  AiaRoutingFormData store(AiaRoutingFormData formData) throws ProcessingException;

  void remove(AiaRoutingFormData formData) throws ProcessingException;

}
