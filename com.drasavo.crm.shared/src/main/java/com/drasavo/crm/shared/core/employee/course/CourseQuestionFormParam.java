/*
 * Serializable parameter carrying a question key and its course key to
 * ICourseQuestionProcessService.prepareCreate and load. Either key may be null, since the setters
 * accept any value.
 */
package com.drasavo.crm.shared.core.employee.course;

import java.io.Serializable;

public class CourseQuestionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CourseQuestionKey m_courseQuestionKey;
  private CourseKey m_courseKey;

  public CourseQuestionKey getCourseQuestionKey() {
    return m_courseQuestionKey;
  }

  public void setCourseQuestionKey(CourseQuestionKey courseQuestionKey) {
    m_courseQuestionKey = courseQuestionKey;
  }

  public CourseKey getCourseKey() {
    return m_courseKey;
  }

  public void setCourseKey(CourseKey courseKey) {
    m_courseKey = courseKey;
  }
}
