/*
 * Declares server operations for assigning persons to courses and evaluating those assignments,
 * all throwing ProcessingException. remove, approve and confirm take CoursePersonKey varargs, so
 * callers may pass one key, several keys or an array. Each of the three returns an int.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.course.CourseParticipantFormParam;
import com.drasavo.crm.shared.core.employee.course.CoursePersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Assignment of users to courses and the evaluation of
 * these course assignments
 */
public interface ICourseParticipantBaseService extends IServerService {
  void prepareCreate(CourseParticipantFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  int remove(CoursePersonKey... keys) throws ProcessingException;

  int approve(CoursePersonKey... keys) throws ProcessingException;

  int confirm(CoursePersonKey... keys) throws ProcessingException;
}
