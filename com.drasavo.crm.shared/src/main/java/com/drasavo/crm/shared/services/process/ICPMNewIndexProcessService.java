/*
 * Scout service contract for new CPM index forms. create, load and store return
 * CPMNewIndexFormData, remove returns nothing, and all of them throw ProcessingException on
 * failure.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMNewIndexProcessService extends IService {

  CPMNewIndexFormData create(CPMNewIndexFormData formData) throws ProcessingException;

  CPMNewIndexFormData load(CPMNewIndexFormData formData) throws ProcessingException;

  CPMNewIndexFormData store(CPMNewIndexFormData formData) throws ProcessingException;

  void remove(CPMNewIndexFormData formData) throws ProcessingException;

}
