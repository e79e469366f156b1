/*
 * Declares an administration service for related processes with load and store on
 * RelatedProcessesAdministrationFormData and a delete keyed by one process number that returns an
 * int.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRelatedProcessesAdministrationProcessService extends IService {

  RelatedProcessesAdministrationFormData load(RelatedProcessesAdministrationFormData formData) throws ProcessingException;

  RelatedProcessesAdministrationFormData store(RelatedProcessesAdministrationFormData formData) throws ProcessingException;

  int deleteRelatedProcesses(Long processNr) throws ProcessingException;
}
