/*
 * Declares the form-data service for code activities, with prepareCreate and create as separate
 * calls beside load, store and remove.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICodeActivityProcessService extends IService {

  CodeActivityFormData prepareCreate(CodeActivityFormData formData) throws ProcessingException;

  CodeActivityFormData create(CodeActivityFormData formData) throws ProcessingException;

  CodeActivityFormData load(CodeActivityFormData formData) throws ProcessingException;

  CodeActivityFormData store(CodeActivityFormData formData) throws ProcessingException;

  /**
   * As varargs, remove() with no arguments passes an empty array; the result is an int.
   */
  int remove(Long... codeActivityNr) throws ProcessingException;

}
