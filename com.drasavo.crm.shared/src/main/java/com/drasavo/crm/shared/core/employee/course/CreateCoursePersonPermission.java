/*
 * Row-level permission to add a person to a course. It holds the course key and person key that
 * the row-level check works on.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Permission on single items, checked by the row level check on courseKey, personKey.
 */
public class CreateCoursePersonPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  /**
   * Both keys are final and fixed by the constructor. Either may be null, since the constructor
   * does not check them.
   */
  private final CourseKey m_courseKey;
  private final PersonKey m_personKey;

  public CreateCoursePersonPermission(CourseKey courseKey, PersonKey personKey) {
    super("CreateCoursePersonPermission", null);
    m_courseKey = courseKey;
    m_personKey = personKey;
  }

  public CourseKey getCourseKey() {
    return m_courseKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
