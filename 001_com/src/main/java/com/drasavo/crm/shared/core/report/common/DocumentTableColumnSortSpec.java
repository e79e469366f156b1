package com.drasavo.crm.shared.core.report.common;

public class DocumentTableColumnSortSpec {
  private String m_attributeExternalId;
  private boolean m_sortByDisplayText;
  private boolean m_sortAscending;

  public String getAttributeExternalId() {
    return m_attributeExternalId;
  }

  public boolean isSortByDisplayText() {
    return m_sortByDisplayText;
  }

  public boolean isSortAscending() {
    return m_sortAscending;
  }
}
