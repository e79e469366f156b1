/*
 * Declares a service for ProjectActivityPersonFormData. Create, load and store return the form
 * data, while remove takes the whole form data instead of a number and returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProjectActivityPersonProcessService extends IService {

  ProjectActivityPersonFormData create(ProjectActivityPersonFormData formData) throws ProcessingException;

  ProjectActivityPersonFormData load(ProjectActivityPersonFormData formData) throws ProcessingException;

  ProjectActivityPersonFormData store(ProjectActivityPersonFormData formData) throws ProcessingException;

  void remove(ProjectActivityPersonFormData formData) throws ProcessingException;
}
