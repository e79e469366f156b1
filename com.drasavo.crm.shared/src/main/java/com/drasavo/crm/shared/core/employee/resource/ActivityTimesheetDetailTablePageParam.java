/*
 * Serializable holder for a single ProjectActivityKey passed to the activity timesheet detail
 * page. The key stays null until setActivityKey is called.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import java.io.Serializable;

public class ActivityTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ProjectActivityKey m_activityKey;

  public ProjectActivityKey getActivityKey() {
    return m_activityKey;
  }

  public void setActivityKey(ProjectActivityKey activityKey) {
    m_activityKey = activityKey;
  }
}
