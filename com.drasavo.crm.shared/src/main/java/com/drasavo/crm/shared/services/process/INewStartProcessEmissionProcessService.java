/*
 * Declares a Scout service contract that stores emission form data and returns Long team
 * identifiers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface INewStartProcessEmissionProcessService extends IService {

  NewStartProcessEmissionFormData store(NewStartProcessEmissionFormData formData) throws ProcessingException;

  /**
   * Resolves a team from the form data together with an organisational unit id.
   */
  Long selectResponsibleTeam(NewStartProcessEmissionFormData formData, Long orgUnit) throws ProcessingException;

  /**
   * Resolves a team from owner assignment and owner process ids, with no form data involved.
   */
  Long getResponsibleTeam(Long ownerAssignmentId, Long ownerProcessId) throws ProcessingException;
}
