/*
 * Permission object tied to one course key, which is fixed at construction and returned by
 * getCourseKey. The superclass gets the constant name "ReadCoursePermission" and null; a null key
 * is stored as given.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on courseKey.
 */
public class ReadCoursePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final CourseKey m_courseKey;

  public ReadCoursePermission(CourseKey courseKey) {
    super("ReadCoursePermission", null);
    m_courseKey = courseKey;
  }

  public CourseKey getCourseKey() {
    return m_courseKey;
  }
}
