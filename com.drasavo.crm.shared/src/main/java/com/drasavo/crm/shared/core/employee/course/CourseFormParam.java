/*
 * Serializable holder of the course key that ICourseProcessService.prepareCreate and load take as
 * their parameter.
 */
package com.drasavo.crm.shared.core.employee.course;

import java.io.Serializable;

public class CourseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CourseKey m_courseKey;

  public CourseKey getCourseKey() {
    return m_courseKey;
  }

  public void setCourseKey(CourseKey courseKey) {
    m_courseKey = courseKey;
  }
}
