/*
 * Declares prepareCreate, create, load, store and remove for course questions in the same
 * form-data pattern as ICourseBaseService. Unlike that interface, none of these methods declares
 * ProcessingException.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionFormParam;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Course questions
 */
public interface ICourseQuestionBaseService extends IServerService {
  void prepareCreate(CourseQuestionFormParam formParam, AbstractFormData formData);

  void create(AbstractFormData formData);

  void load(CourseQuestionFormParam formParam, AbstractFormData formData);

  void store(AbstractFormData formData);

  int remove(CourseQuestionKey[] keys);
}
