/*
 * Serializable parameter for ICourseParticipantProcessService.prepareCreate, carrying a course key
 * and a person key. Either key may be left null, since the setters accept any value and nothing
 * checks them.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class CourseParticipantFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CourseKey m_courseKey;
  private PersonKey m_personKey;

  public CourseKey getCourseKey() {
    return m_courseKey;
  }

  public void setCourseKey(CourseKey courseKey) {
    m_courseKey = courseKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
