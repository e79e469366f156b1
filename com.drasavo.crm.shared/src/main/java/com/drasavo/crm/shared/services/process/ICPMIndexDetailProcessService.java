/*
 * Scout service contract for CPM index detail forms. It covers load and store of the whole form
 * and of its parameter table, plus create and remove, all working on CPMIndexDetailFormData and
 * able to throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMIndexDetailProcessService extends IService {

  CPMIndexDetailFormData loadParameterTable(CPMIndexDetailFormData formData) throws ProcessingException;

  CPMIndexDetailFormData storeParameterTable(CPMIndexDetailFormData formData) throws ProcessingException;

  CPMIndexDetailFormData create(CPMIndexDetailFormData formData) throws ProcessingException;

  CPMIndexDetailFormData load(CPMIndexDetailFormData formData) throws ProcessingException;

  CPMIndexDetailFormData store(CPMIndexDetailFormData formData) throws ProcessingException;

  /**
   * remove returns nothing, unlike the other operations, which hand back form data.
   */
  void remove(CPMIndexDetailFormData formData) throws ProcessingException;
}
