/*
 * Declares a Scout service contract for parameter form data in which create, load and store return
 * the form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IParameterProcessService extends IService {

  ParameterFormData create(ParameterFormData formData) throws ProcessingException;

  ParameterFormData load(ParameterFormData formData) throws ProcessingException;

  ParameterFormData store(ParameterFormData formData) throws ProcessingException;

  /**
   * Unlike the other three operations, remove takes form data but returns nothing.
   */
  void remove(ParameterFormData formData) throws ProcessingException;

}
