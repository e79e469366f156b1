// Stand-in for the framework class org.eclipse.scout.commons.NumberUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.text.NumberFormat;

public final class NumberUtility {

  private NumberUtility() {
  }

  /**
   * @return value, or valueWhenNull if value is null.
   */
  public static <T> T nvl(T value, T valueWhenNull) {
    return value != null ? value : valueWhenNull;
  }

  public static Integer nvl(Integer value, int valueWhenNull) {
    return value != null ? value : Integer.valueOf(valueWhenNull);
  }

  public static long nvl(Long value, long valueWhenNull) {
    return value != null ? value.longValue() : valueWhenNull;
  }

  public static double nvl(Double value, double valueWhenNull) {
    return value != null ? value.doubleValue() : valueWhenNull;
  }

  public static int nvl(int value, int valueWhenNull) {
    return value;
  }

  public static long nvl(long value, long valueWhenNull) {
    return value;
  }

  public static double min(double a, double b) {
    return Math.min(a, b);
  }

  /**
   * @return true if bit number i (counted from 1, value 2^(i-1)) is set.
   */
  public static boolean hasBit(int bits, int i) {
    return (bits & (1 << (i - 1))) != 0;
  }

  /**
   * @return bits with bit number i (counted from 1, value 2^(i-1)) set.
   */
  public static int setBit(int bits, int i) {
    return bits | (1 << (i - 1));
  }

  /**
   * @return the number, 0 for null or blank text.
   */
  public static int parseInt(String s) {
    if (s == null || s.trim().isEmpty()) {
      return 0;
    }
    return Integer.parseInt(s.trim());
  }

  /**
   * @return the number, 0 for null or blank text.
   */
  public static long parseLong(String s) {
    if (s == null || s.trim().isEmpty()) {
      return 0L;
    }
    return Long.parseLong(s.trim());
  }

  public static Integer toInteger(Number n) {
    return n != null ? Integer.valueOf(n.intValue()) : null;
  }

  public static Long toLong(Number n) {
    return n != null ? Long.valueOf(n.longValue()) : null;
  }

  public static Double toDouble(Number n) {
    return n != null ? Double.valueOf(n.doubleValue()) : null;
  }

  /**
   * @return the number written in the format of the thread's locale, "" for null.
   */
  public static String format(Number n) {
    if (n == null) {
      return "";
    }
    NumberFormat f = NumberFormat.getInstance(LocaleThreadLocal.get());
    f.setMaximumFractionDigits(10);
    return f.format(n);
  }
}
