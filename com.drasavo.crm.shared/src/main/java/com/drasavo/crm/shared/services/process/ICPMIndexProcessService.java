/*
 * Service contract for CPM index forms. Besides create, load, store and remove of the whole form,
 * it has separate load and store pairs for the score table and the parameter table, and each
 * operation works on CPMIndexFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMIndexProcessService extends IService {
  CPMIndexFormData loadScoreTable(CPMIndexFormData formData) throws ProcessingException;

  CPMIndexFormData storeScoreTable(CPMIndexFormData formData) throws ProcessingException;

  CPMIndexFormData loadParameterTable(CPMIndexFormData formData) throws ProcessingException;

  CPMIndexFormData storeParameterTable(CPMIndexFormData formData) throws ProcessingException;

  CPMIndexFormData create(CPMIndexFormData formData) throws ProcessingException;

  CPMIndexFormData load(CPMIndexFormData formData) throws ProcessingException;

  CPMIndexFormData store(CPMIndexFormData formData) throws ProcessingException;

  /**
   * remove returns void, so callers learn of failure only through ProcessingException.
   */
  void remove(CPMIndexFormData formData) throws ProcessingException;

}
