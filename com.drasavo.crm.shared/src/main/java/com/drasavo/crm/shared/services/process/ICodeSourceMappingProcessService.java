/*
 * Declares create, load, store and remove for code source mapping form data, each working on the
 * whole form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICodeSourceMappingProcessService extends IService {

  CodeSourceMappingFormData create(CodeSourceMappingFormData formData) throws ProcessingException;

  CodeSourceMappingFormData load(CodeSourceMappingFormData formData) throws ProcessingException;

  CodeSourceMappingFormData store(CodeSourceMappingFormData formData) throws ProcessingException;

  /**
   * remove takes the whole form data and returns nothing, unlike the varargs removes that take
   * keys.
   */
  void remove(CodeSourceMappingFormData formData) throws ProcessingException;

}
