/*
 * Declares a Scout service contract for courses, with prepareCreate and create for new records,
 * load and store for existing ones, and remove by number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICourseProcessService extends IService {

  CourseFormData prepareCreate(CourseFormData formData) throws ProcessingException;

  CourseFormData create(CourseFormData formData) throws ProcessingException;

  CourseFormData load(CourseFormData formData) throws ProcessingException;

  CourseFormData store(CourseFormData formData) throws ProcessingException;

  /**
   * Varargs lets callers pass one number, several, or an array; the meaning of the int result is
   * left to the implementation.
   */
  int remove(Long... courseNrs) throws ProcessingException;
}
