/*
 * Declares load, store and a three-array remove for function records.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IFunctionProcessService extends IService {

  FunctionFormData load(FunctionFormData formData) throws ProcessingException;

  FunctionFormData store(FunctionFormData formData) throws ProcessingException;

  /**
   * Parameter order is contactId, id, organisationId, unlike IMandateProcessService.remove; all
   * three are Long[], so a swapped call still compiles.
   */
  int remove(Long[] contactId, Long[] id, Long[] organisationId) throws ProcessingException;
}
