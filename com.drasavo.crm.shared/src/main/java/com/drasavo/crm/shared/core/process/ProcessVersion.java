package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Version of a process definition, written as numbers separated by dots (e.g. 1.0.0); versions
 * compare number by number, a missing number counting as 0.
 */
public class ProcessVersion implements Comparable<ProcessVersion>, Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Digits separated by single dots, with no sign and no empty parts, so "1..0" and "1." are
   * invalid.
   */
  private static final Pattern VERSION_PATTERN = Pattern.compile("\\d+(\\.\\d+)*");

  public static final String DEFAULT_VERSION = "1.0.0";

  private int[] m_parts;

  public ProcessVersion() {
    this(DEFAULT_VERSION, true);
  }

  /**
   * @param strict
   *          if true an invalid version string is rejected, else it is read as far as it is valid (and
   *          as 0 if not at all)
   */
  public ProcessVersion(String versionString, boolean strict) {
    // The string is trimmed before splitting, so " 1.2 " gives the parts 1 and 2. A number too big
    // for int still matches the pattern, but then parseInt throws NumberFormatException.
    if (isValid(versionString)) {
      String[] s = versionString.trim().split("\\.");
      m_parts = new int[s.length];
      for (int i = 0; i < s.length; i++) {
        m_parts[i] = Integer.parseInt(s[i]);
      }
    }
    else if (strict) {
      throw new IllegalArgumentException("invalid process version: " + versionString);
    }
    else {
      // Lenient mode keeps the longest valid prefix: "2.1beta" gives 2.1, and a string without
      // leading digits gives 0.
      Matcher m = VERSION_PATTERN.matcher(versionString == null ? "" : versionString.trim());
      m_parts = m.lookingAt() ? new ProcessVersion(m.group(), true).m_parts : new int[]{0};
    }
  }

  public static boolean isValid(String versionString) {
    return versionString != null && VERSION_PATTERN.matcher(versionString.trim()).matches();
  }

  /**
   * @return the version of the string, the default version for null or an empty string
   */
  public static ProcessVersion parseString(String versionString) {
    if (versionString == null || versionString.trim().length() == 0) {
      return new ProcessVersion();
    }
    return new ProcessVersion(versionString, true);
  }

  /**
   * Raises the last number by one (1.0.0 becomes 1.0.1).
   */
  public void autoIncrement() {
    // Changes this object in place. A version already stored in a hash set or map would then sit
    // under its old hash.
    m_parts[m_parts.length - 1]++;
  }

  public String getVersionString() {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < m_parts.length; i++) {
      if (i > 0) {
        b.append('.');
      }
      b.append(m_parts[i]);
    }
    return b.toString();
  }

  @Override
  public int compareTo(ProcessVersion o) {
    // The shorter version is padded with zeros, so 1.0 equals 1.0.0. Parts compare as numbers, so
    // 1.2 is below 1.10.
    int n = Math.max(m_parts.length, o.m_parts.length);
    for (int i = 0; i < n; i++) {
      int a = i < m_parts.length ? m_parts[i] : 0;
      int b = i < o.m_parts.length ? o.m_parts[i] : 0;
      if (a != b) {
        return a < b ? -1 : 1;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    // Follows compareTo, so 1.0 and 1.0.0 are equal even though their strings differ.
    return obj instanceof ProcessVersion && compareTo((ProcessVersion) obj) == 0;
  }

  @Override
  public int hashCode() {
    int[] p = m_parts;
    int n = p.length;
    // Trailing zeros are dropped, keeping at least one part, so versions equal by compareTo hash
    // alike: 1.0.0 and 1 both hash as [1].
    while (n > 1 && p[n - 1] == 0) {
      n--;
    }
    return Arrays.hashCode(Arrays.copyOf(p, n));
  }

  @Override
  public String toString() {
    return getVersionString();
  }
}
