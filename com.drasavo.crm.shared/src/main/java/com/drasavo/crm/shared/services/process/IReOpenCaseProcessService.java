/*
 * Declares a service for reopening cases with load and store on ReOpenCaseFormData and a boolean
 * check that takes a group number and a process definition revision number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReOpenCaseProcessService extends IService {

  ReOpenCaseFormData load(ReOpenCaseFormData formData) throws ProcessingException;

  ReOpenCaseFormData store(ReOpenCaseFormData formData) throws ProcessingException;

  boolean isReopenable(Long groupNumber, Long processDefinitionRevisionNr) throws ProcessingException;

}
