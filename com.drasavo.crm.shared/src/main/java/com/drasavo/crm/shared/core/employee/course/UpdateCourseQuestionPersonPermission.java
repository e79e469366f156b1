/*
 * Permission object bound to a pair of keys, a course question key and a person key, both fixed at
 * construction and returned by their own getters. The superclass gets the constant name
 * "UpdateCourseQuestionPersonPermission" and null. Either key may be null; each is stored as
 * given, with no check.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Permission on single items, checked by the row level check on courseQuestionKey, personKey.
 */
public class UpdateCourseQuestionPersonPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final CourseQuestionKey m_courseQuestionKey;
  private final PersonKey m_personKey;

  public UpdateCourseQuestionPersonPermission(CourseQuestionKey courseQuestionKey, PersonKey personKey) {
    super("UpdateCourseQuestionPersonPermission", null);
    m_courseQuestionKey = courseQuestionKey;
    m_personKey = personKey;
  }

  public CourseQuestionKey getCourseQuestionKey() {
    return m_courseQuestionKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
