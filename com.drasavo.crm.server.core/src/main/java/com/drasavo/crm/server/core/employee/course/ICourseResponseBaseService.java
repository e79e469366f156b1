/*
 * Declares only loading and storing of course responses through form data, with no create or
 * remove.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.course.CourseResponseFormParam;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * CourseResponse
 */
public interface ICourseResponseBaseService extends IServerService {
  void load(CourseResponseFormParam formParam, AbstractFormData formData);

  void store(AbstractFormData formData);
}
