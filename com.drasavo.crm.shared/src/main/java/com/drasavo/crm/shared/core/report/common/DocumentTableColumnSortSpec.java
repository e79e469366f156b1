package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;

import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

/**
 * How a document table is sorted by one of its columns. A table placeholder asks for it with the
 * hidden parameter "tableSort": its priority (1 first), followed by "d" for descending.
 */
public class DocumentTableColumnSortSpec implements Serializable, Comparable<DocumentTableColumnSortSpec> {
  private static final long serialVersionUID = 1L;
  private String m_attributeExternalId;
  private boolean m_sortByDisplayText;
  private boolean m_sortAscending;
  private int m_priority;

  public DocumentTableColumnSortSpec(String attributeExternalId, boolean sortAscending, int priority) {
    m_attributeExternalId = attributeExternalId;
    // Sorting is always by display text; nothing in this class sets it otherwise.
    m_sortByDisplayText = true;
    m_sortAscending = sortAscending;
    m_priority = priority;
  }

  /**
   * @return the sort the placeholder asks for, null if it asks for none
   */
  public static DocumentTableColumnSortSpec getSortSpec(PlaceholderDescription pd) {
    String spec = (String) pd.getHiddenParameters().get("tableSort");
    if (spec == null || spec.isEmpty()) {
      return null;
    }
    // "2d" gives priority 2, descending; "3" gives priority 3, ascending. Anything else that is
    // not an integer, including a lone "d", makes parseInt throw.
    boolean descending = spec.endsWith("d");
    return new DocumentTableColumnSortSpec(pd.getName(), !descending, Integer.parseInt(descending ? spec.substring(0, spec.length() - 1) : spec));
  }

  /**
   * @return ascending sort by the placeholder's column (by no column for null)
   */
  public static DocumentTableColumnSortSpec getDefaultSortSpec(PlaceholderDescription pd) {
    // Priority 0 sorts ahead of every positive priority.
    return new DocumentTableColumnSortSpec(pd == null ? null : pd.getName(), true, 0);
  }

  public String getAttributeExternalId() {
    return m_attributeExternalId;
  }

  public boolean isSortByDisplayText() {
    return m_sortByDisplayText;
  }

  public boolean isSortAscending() {
    return m_sortAscending;
  }

  @Override
  public int compareTo(DocumentTableColumnSortSpec o) {
    // Lower priority comes first. Equal priorities compare as 0 whatever their columns, so the
    // order among them is left to the sort.
    return Integer.compare(m_priority, o.m_priority);
  }
}
