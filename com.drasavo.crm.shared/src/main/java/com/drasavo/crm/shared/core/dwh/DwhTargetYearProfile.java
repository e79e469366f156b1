package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * How a yearly target is spread over the 12 months: one raw weight per month.
 */
public class DwhTargetYearProfile implements Serializable {
  private static final long serialVersionUID = 1L;
  private final BigDecimal[] m_rawValues;

  /**
   * the same weight for every month
   */
  public static final DwhTargetYearProfile DEFAULT_PROFILE = new DwhTargetYearProfile(new BigDecimal[]{
    BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE,
    BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE});

  /**
   * @param rawValues
   *          the 12 monthly weights, January first
   */
  public DwhTargetYearProfile(BigDecimal[] rawValues) {
    // Exactly 12 weights, one per month. Anything else fails here at once instead of later in
    // getRawValue.
    if (rawValues == null || rawValues.length != 12) {
      throw new IllegalArgumentException("a year profile needs 12 values");
    }
    // Cloned, so later writes to the caller's array do not change this profile.
    m_rawValues = rawValues.clone();
  }

  /**
   * @param month
   *          0 (January) to 11
   */
  public BigDecimal getRawValue(int month) {
    // A month outside 0 to 11 throws ArrayIndexOutOfBoundsException.
    return m_rawValues[month];
  }

  @Override
  public int hashCode() {
    int h = 0;
    for (BigDecimal v : m_rawValues) {
      // Trailing zeros are stripped so that weights equal by compareTo, such as 1 and 1.00, hash
      // alike, as equals requires.
      h = 31 * h + (v != null ? v.stripTrailingZeros().hashCode() : 0);
    }
    return h;
  }

  /**
   * two profiles are equal when their weights are numerically equal
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DwhTargetYearProfile)) {
      return false;
    }
    BigDecimal[] o = ((DwhTargetYearProfile) obj).m_rawValues;
    for (int i = 0; i < 12; i++) {
      // Null matches only null. Otherwise compareTo is used, so 2.0 equals 2 although
      // BigDecimal.equals would say no.
      if (m_rawValues[i] == null ? o[i] != null : o[i] == null || m_rawValues[i].compareTo(o[i]) != 0) {
        return false;
      }
    }
    return true;
  }
}
