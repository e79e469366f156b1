package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for project activity codes; there is no prepareCreate step.
 */
public interface ICodesProjectActivityProcessService extends IService {

  CodesProjectActivityFormData create(CodesProjectActivityFormData formData) throws ProcessingException;

  CodesProjectActivityFormData load(CodesProjectActivityFormData formData) throws ProcessingException;

  CodesProjectActivityFormData store(CodesProjectActivityFormData formData) throws ProcessingException;

  /**
   * Takes any number of numbers and returns an int count.
   */
  int remove(Long... codesProjectActivityNr) throws ProcessingException;

}
