/*
 * Row-level permission to remove one course-person pairing, keyed by the same CoursePersonKey that
 * ICourseParticipantProcessService.remove takes. The key is final and may be null, since
 * CoursePersonKey.createEx returns null when both parts are null.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on coursePersonKey.
 */
public class DeleteCoursePersonPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final CoursePersonKey m_coursePersonKey;

  public DeleteCoursePersonPermission(CoursePersonKey coursePersonKey) {
    super("DeleteCoursePersonPermission", null);
    m_coursePersonKey = coursePersonKey;
  }

  public CoursePersonKey getCoursePersonKey() {
    return m_coursePersonKey;
  }
}
