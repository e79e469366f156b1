package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission checked in the given partition (none: the partition of the current call).
 */
public class DeleteCourseQuestionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * Takes no key, so it is always checked in the partition of the current call.
   */
  public DeleteCourseQuestionPermission() {
    super("DeleteCourseQuestionPermission", null);
  }
}
