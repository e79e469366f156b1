/*
 * Row-level permission to delete a course, holding the course key the row-level check examines.
 * The key is final and fixed by the constructor, a null key included.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on courseKey.
 */
public class DeleteCoursePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final CourseKey m_courseKey;

  public DeleteCoursePermission(CourseKey courseKey) {
    super("DeleteCoursePermission", null);
    m_courseKey = courseKey;
  }

  public CourseKey getCourseKey() {
    return m_courseKey;
  }
}
