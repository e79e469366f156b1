package com.drasavo.crm.shared.core.employee.resource;

import java.io.Serializable;

public class ActivityTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_activityKey;

  public Object getActivityKey() {
    return m_activityKey;
  }

  public void setActivityKey(Object activityKey) {
    m_activityKey = activityKey;
  }
}
