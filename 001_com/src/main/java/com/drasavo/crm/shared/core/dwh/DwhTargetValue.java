package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;
import com.drasavo.crm.shared.core.user.UserKey;

public class DwhTargetValue implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_timeRange;
  private UserKey m_userKey;
  private Object m_value;

  public Object getTimeRange() {
    return m_timeRange;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public Object getValue() {
    return m_value;
  }
}
