/*
 * Declares the form-data service for codes: prepareCreate, create, load, store and remove, plus an
 * activate call.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICodeProcessService extends IService {

  CodeFormData prepareCreate(CodeFormData formData) throws ProcessingException;

  CodeFormData create(CodeFormData formData) throws ProcessingException;

  CodeFormData load(CodeFormData formData) throws ProcessingException;

  CodeFormData store(CodeFormData formData) throws ProcessingException;

  int remove(Long... codeNr) throws ProcessingException;

  /**
   * activate takes code type keys rather than the code numbers that remove takes, and it also
   * returns an int.
   */
  int activate(Long... codeType) throws ProcessingException;

}
