/*
 * Handles course questions. prepareCreate and load take a CourseQuestionFormParam, and create and
 * store pass AbstractFormData in and out. remove takes one course key followed by any number of
 * question keys, so each call names a single course.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICourseQuestionProcessService extends IService {
  AbstractFormData prepareCreate(CourseQuestionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(CourseQuestionFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(CourseKey courseKey, CourseQuestionKey... questionKeys) throws ProcessingException;
}
