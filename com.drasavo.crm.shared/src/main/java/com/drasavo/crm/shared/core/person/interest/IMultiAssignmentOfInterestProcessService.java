/*
 * Contract for the form that assigns several interests at once. load builds form data from a
 * parameter holding company and person keys, and store takes edited form data and returns form
 * data.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IMultiAssignmentOfInterestProcessService extends IService {
  AbstractFormData load(MultiAssignmentOfInterestFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
