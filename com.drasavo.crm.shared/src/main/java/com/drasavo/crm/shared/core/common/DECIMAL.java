package com.drasavo.crm.shared.core.common;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Null-safe BigDecimal arithmetic: an operation with a null operand gives null, comparisons with null
 * give false. Divisions use 34 significant digits.
 */
public final class DECIMAL {
  public static final BigDecimal ZERO = BigDecimal.ZERO;
  public static final BigDecimal ONE = BigDecimal.ONE;

  private DECIMAL() {
  }

  /**
   * BigDecimal input is returned as is. Double and Float go through their decimal text, so 0.1
   * stays 0.1, but 0.1f widens first and gives 0.10000000149011612. Any other Number goes through
   * longValue, which drops a fraction and wraps outside the long range.
   */
  public static BigDecimal create(Number n) {
    if (n == null) {
      return null;
    }
    if (n instanceof BigDecimal) {
      return (BigDecimal) n;
    }
    if (n instanceof Double || n instanceof Float) {
      return BigDecimal.valueOf(n.doubleValue());
    }
    return BigDecimal.valueOf(n.longValue());
  }

  /**
   * @return the number written in the text ("." as decimal separator), null for a null or blank text
   * @throws NumberFormatException
   *           if the text is no number
   */
  public static BigDecimal create(String s) {
    if (s == null || s.trim().isEmpty()) {
      return null;
    }
    // Trimmed first, so " 12.5 " parses. A comma separator such as "1,5" throws
    // NumberFormatException.
    return new BigDecimal(s.trim());
  }

  public static BigDecimal create(long n) {
    return BigDecimal.valueOf(n);
  }

  public static BigDecimal create(double n) {
    return BigDecimal.valueOf(n);
  }

  /**
   * @return the value, 0 for null
   */
  public static BigDecimal nvl(BigDecimal d) {
    return d != null ? d : ZERO;
  }

  public static BigDecimal add(BigDecimal a, BigDecimal b) {
    return a != null && b != null ? a.add(b) : null;
  }

  public static BigDecimal sub(BigDecimal a, BigDecimal b) {
    return a != null && b != null ? a.subtract(b) : null;
  }

  public static BigDecimal mul(BigDecimal a, BigDecimal b) {
    return a != null && b != null ? a.multiply(b) : null;
  }

  /**
   * @return a / b, null if an operand is null or b is 0
   */
  public static BigDecimal div(BigDecimal a, BigDecimal b) {
    // signum also catches zeros with a scale, such as 0.00, so this returns null and never throws
    // ArithmeticException.
    if (a == null || b == null || b.signum() == 0) {
      return null;
    }
    // DECIMAL128 rounds half-even to 34 digits, so 1 / 3 gives 0.333... with 34 threes instead of
    // throwing for the endless expansion.
    return a.divide(b, MathContext.DECIMAL128);
  }

  /**
   * Null is skipped: min(null, 5) is 5, and two nulls give null. On a tie a is returned, so 2.0
   * against 2.00 gives 2.0.
   */
  public static BigDecimal min(BigDecimal a, BigDecimal b) {
    if (a == null) {
      return b;
    }
    return b == null || a.compareTo(b) <= 0 ? a : b;
  }

  public static boolean lt(BigDecimal a, BigDecimal b) {
    return a != null && b != null && a.compareTo(b) < 0;
  }

  public static boolean gt(BigDecimal a, BigDecimal b) {
    return a != null && b != null && a.compareTo(b) > 0;
  }

  public static boolean ge(BigDecimal a, BigDecimal b) {
    return a != null && b != null && a.compareTo(b) >= 0;
  }

  /**
   * @return true if both are null or numerically equal (scale ignored)
   */
  public static boolean equals(BigDecimal a, BigDecimal b) {
    // compareTo ignores scale, so 2.0 equals 2.00 here, while BigDecimal.equals would say false.
    return a == null ? b == null : b != null && a.compareTo(b) == 0;
  }
}
