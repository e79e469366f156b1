/*
 * Declares a Scout service contract for MultiAssignmentOfInterestFormData with load and store
 * operations, each taking form data, returning form data and possibly throwing
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMultiAssignmentOfInterestProcessService extends IService {

  MultiAssignmentOfInterestFormData load(MultiAssignmentOfInterestFormData formData) throws ProcessingException;

  MultiAssignmentOfInterestFormData store(MultiAssignmentOfInterestFormData formData) throws ProcessingException;

}
