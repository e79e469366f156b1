/*
 * Serializable parameter pairing a question key with a person key, which
 * ICourseResponseProcessService.load takes. The same two parts make up a CourseQuestionPersonKey.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class CourseResponseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CourseQuestionKey m_courseQuestionKey;
  private PersonKey m_personKey;

  public CourseQuestionKey getCourseQuestionKey() {
    return m_courseQuestionKey;
  }

  public void setCourseQuestionKey(CourseQuestionKey courseQuestionKey) {
    m_courseQuestionKey = courseQuestionKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
