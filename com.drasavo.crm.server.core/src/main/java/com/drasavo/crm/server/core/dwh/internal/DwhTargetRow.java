/*
 * Holds one row of a DWH target table: a group and a user, the old target and index sums, the new
 * target sum, and a new target for each of twelve months. toArray flattens a row into a fixed
 * order of 18 values. The ALIAS_ constants give names for the group, user and sum columns.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;

public class DwhTargetRow {
  /**
   * No alias is defined for the twelve monthly targets.
   */
  public static final String ALIAS_GROUP_ID = "groupId";
  public static final String ALIAS_GROUP_DISPLAY = "groupDisplay";
  public static final String ALIAS_USER_ID = "userId";
  public static final String ALIAS_USER_DISPLAY = "userDisplay";
  public static final String ALIAS_OLD_INDEX_SUM = "oldIndexSum";
  public static final String ALIAS_OLD_TARGET_SUM = "oldTargetSum";
  public static final String ALIAS_NEW_TARGET_SUM = "newTargetSum";
  private Long m_groupId;
  private String m_groupDisplay;
  private UserKey m_userId;
  private String m_userDisplay;
  private BigDecimal m_oldTargetSum;
  private BigDecimal m_newTargetSum;
  private BigDecimal m_oldIndexSum;
  /**
   * Index 0 holds month 1 and index 11 holds month 12, and all entries start as null.
   */
  private final BigDecimal[] m_newTarget = new BigDecimal[12]; // Target Monat1..Monat12;

  public DwhTargetRow() {
  }

  /**
   * The order is group id, group display, user id, old target sum, old index sum, new target sum,
   * then months 1 to 12. The user display is not part of the array, and the old target sum comes
   * before the old index sum.
   */
  public Object[] toArray() {
    return new Object[]{
        getGroupId(), getGroupDisplay(), getUserId(), getOldTargetSum(), getOldIndexSum(), getNewTargetSum(),
        getNewTarget(1), getNewTarget(2), getNewTarget(3), getNewTarget(4), getNewTarget(5), getNewTarget(6),
        getNewTarget(7), getNewTarget(8), getNewTarget(9), getNewTarget(10), getNewTarget(11), getNewTarget(12)
    };
  }

  /*
   * Getter/Setter
   */
  public Long getGroupId() {
    return m_groupId;
  }

  public void setGroupId(Long groupId) {
    m_groupId = groupId;
  }

  public String getGroupDisplay() {
    return m_groupDisplay;
  }

  public void setGroupDisplay(String groupDisplay) {
    m_groupDisplay = groupDisplay;
  }

  public UserKey getUserId() {
    return m_userId;
  }

  public void setUserId(UserKey userId) {
    m_userId = userId;
  }

  public String getUserDisplay() {
    return m_userDisplay;
  }

  public void setUserDisplay(String userDisplay) {
    m_userDisplay = userDisplay;
  }

  public BigDecimal getOldTargetSum() {
    return m_oldTargetSum;
  }

  public void setOldTargetSum(BigDecimal oldTargetSum) {
    m_oldTargetSum = oldTargetSum;
  }

  public BigDecimal getOldIndexSum() {
    return m_oldIndexSum;
  }

  public void setOldIndexSum(BigDecimal oldIndexSum) {
    m_oldIndexSum = oldIndexSum;
  }

  public BigDecimal getNewTargetSum() {
    return m_newTargetSum;
  }

  public void setNewTargetSum(BigDecimal newTargetSum) {
    m_newTargetSum = newTargetSum;
  }

  /**
   * Month is 1-based, so month 3 reads index 2. A month outside 1 to 12 throws
   * ArrayIndexOutOfBoundsException.
   */
  public BigDecimal getNewTarget(int month) {
    return m_newTarget[month - 1];
  }

  /**
   * Uses the same 1-based mapping as getNewTarget, and a null value is stored as it is.
   */
  public void setNewTarget(int month, BigDecimal newTarget) {
    m_newTarget[month - 1] = newTarget;
  }
}
