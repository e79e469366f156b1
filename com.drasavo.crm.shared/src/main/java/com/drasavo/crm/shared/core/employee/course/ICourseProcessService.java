/*
 * Handles courses. prepareCreate and load take a CourseFormParam, create and store take and return
 * AbstractFormData, and remove takes any number of course keys and returns an int.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICourseProcessService extends IService {
  AbstractFormData prepareCreate(CourseFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(CourseFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(CourseKey... courseKey) throws ProcessingException;
}
