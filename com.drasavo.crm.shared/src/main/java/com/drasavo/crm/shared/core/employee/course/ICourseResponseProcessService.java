/*
 * Handles course responses. load takes a CourseResponseFormParam, store passes AbstractFormData in
 * and out, and getNextQuestion maps one CourseQuestionKey to another.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICourseResponseProcessService extends IService {
  AbstractFormData load(CourseResponseFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  CourseQuestionKey getNextQuestion(CourseQuestionKey currentQuestionKey) throws ProcessingException;
}
