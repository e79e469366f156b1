/*
 * Permission object tied to one course question key, fixed at construction and returned by
 * getCourseQuestionKey. The superclass gets the constant name "UpdateCourseQuestionPermission" and
 * null as its second argument; a null key is stored unchanged, with no check.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on courseQuestionKey.
 */
public class UpdateCourseQuestionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final CourseQuestionKey m_courseQuestionKey;

  public UpdateCourseQuestionPermission(CourseQuestionKey courseQuestionKey) {
    super("UpdateCourseQuestionPermission", null);
    m_courseQuestionKey = courseQuestionKey;
  }

  public CourseQuestionKey getCourseQuestionKey() {
    return m_courseQuestionKey;
  }
}
