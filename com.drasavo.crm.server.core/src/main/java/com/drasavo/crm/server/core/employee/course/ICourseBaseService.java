/*
 * Declares the server operations on courses. prepareCreate and load take a CourseFormParam
 * together with the form data, while create and store take form data alone. remove takes an array
 * of CourseKey and returns an int, and every method may throw ProcessingException.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.course.CourseFormParam;
import com.drasavo.crm.shared.core.employee.course.CourseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Courses
 */
public interface ICourseBaseService extends IServerService {
  void prepareCreate(CourseFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(CourseFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(CourseKey[] keys) throws ProcessingException;
}
