package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The value a placeholder is replaced with: a text (plain or html), a list of texts (one per line)
 * or a table (cells by row and headers; the alignment of the columns matters only to documents).
 */
public class PlaceholderValue implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String m_text;
  private final boolean m_html;
  private final List<String> m_values;
  private final String[][] m_table;
  private final String[] m_headers;

  public PlaceholderValue(String text) {
    this(text, false);
  }

  public PlaceholderValue(String text, boolean html) {
    m_text = text;
    m_html = html;
    m_values = null;
    m_table = null;
    m_headers = null;
  }

  public PlaceholderValue(List<String> values) {
    m_text = null;
    m_html = false;
    // The list is copied, so later changes by the caller do not show here. A null list becomes an
    // empty list, which displays as an empty text.
    m_values = values != null ? new ArrayList<String>(values) : new ArrayList<String>();
    m_table = null;
    m_headers = null;
  }

  /**
   * The arrays are kept as given, not copied, so changes to them show in the display text.
   */
  public PlaceholderValue(String[][] table, String[] headers, boolean[] leftAligned) {
    m_text = null;
    m_html = false;
    m_values = null;
    m_table = table;
    m_headers = headers;
  }

  public boolean isHtml() {
    return m_html;
  }

  /**
   * @return the value as one text: the text, the list joined by line breaks, or the table's rows
   *         (headers first, cells separated by tabs) joined by line breaks
   */
  public String getDisplayText() {
    if (m_values != null) {
      return String.join("\n", m_values);
    }
    if (m_table != null) {
      StringBuilder b = new StringBuilder();
      if (m_headers != null) {
        b.append(String.join("\t", m_headers));
      }
      for (String[] row : m_table) {
        // A line break goes before every row unless nothing precedes it. With headers {"A","B"}
        // and one row {"1","2"} the result is "A\tB\n1\t2". With no headers, the first row starts
        // the text.
        if (b.length() > 0) {
          b.append('\n');
        }
        b.append(String.join("\t", row));
      }
      return b.toString();
    }
    return m_text;
  }
}
