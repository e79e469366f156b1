package com.drasavo.crm.server.core.configuration.code.export;

import java.util.List;

/**
 * One row of a code export table: the values in column order. Rows sort by their values, first
 * value first; a null value sorts before any text.
 */
public class CodeExportRow implements Comparable<CodeExportRow> {
  private List<String> m_values;

  public List<String> getValues() {
    return m_values;
  }

  public void setValues(List<String> values) {
    m_values = values;
  }

  @Override
  public int compareTo(CodeExportRow o) {
    // Only the shared prefix is compared value by value; if it is equal, the shorter row sorts
    // first, so [a] sorts before [a, b].
    int n = Math.min(m_values.size(), o.m_values.size());
    for (int i = 0; i < n; i++) {
      int c = compareText(m_values.get(i), o.m_values.get(i));
      if (c != 0) {
        return c;
      }
    }
    return Integer.compare(m_values.size(), o.m_values.size());
  }

  static int compareText(String a, String b) {
    if (a == null || b == null) {
      // Two nulls are equal; non-null text compares case-sensitively, so "B" sorts before "a".
      return a == b ? 0 : (a == null ? -1 : 1);
    }
    return a.compareTo(b);
  }
}
