/*
 * Holds one immutable target: a user, a time range and an amount, all set once in the constructor.
 * The target support service takes and returns collections of these in storeCells.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A target value of a user for a time range.
 */
public class DwhTargetValue implements Serializable {
  private static final long serialVersionUID = 1L;
  private final UserKey m_userKey;
  private final DwhTimeRange m_timeRange;
  private final BigDecimal m_value;

  /**
   * No argument is checked, so any of the three may be null.
   */
  public DwhTargetValue(UserKey userKey, DwhTimeRange timeRange, BigDecimal value) {
    m_userKey = userKey;
    m_timeRange = timeRange;
    m_value = value;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public DwhTimeRange getTimeRange() {
    return m_timeRange;
  }

  public BigDecimal getValue() {
    return m_value;
  }
}
