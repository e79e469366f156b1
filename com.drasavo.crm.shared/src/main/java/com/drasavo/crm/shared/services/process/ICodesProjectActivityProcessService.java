/*
 * Declares create, load, store and remove for project activity codes, with no prepareCreate step.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICodesProjectActivityProcessService extends IService {

  CodesProjectActivityFormData create(CodesProjectActivityFormData formData) throws ProcessingException;

  CodesProjectActivityFormData load(CodesProjectActivityFormData formData) throws ProcessingException;

  CodesProjectActivityFormData store(CodesProjectActivityFormData formData) throws ProcessingException;

  /**
   * As varargs, remove(1L, 2L) arrives as a two-element array; the result is an int.
   */
  int remove(Long... codesProjectActivityNr) throws ProcessingException;

}
