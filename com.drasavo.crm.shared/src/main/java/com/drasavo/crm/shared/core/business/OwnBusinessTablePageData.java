/*
 * Typed page data for own business tables. Every override narrows the base result to
 * OwnBusinessTableRowData, whose row class adds font and role strings to the fields of
 * AbstractBusinessTableRowData.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnBusinessTableRowData addRow() {
    return (OwnBusinessTableRowData) super.addRow();
  }

  @Override
  public OwnBusinessTableRowData addRow(int rowState) {
    return (OwnBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnBusinessTableRowData createRow() {
    return new OwnBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must name the same class that createRow builds. The base class makes the rows array of this
    // type, and the cast in getRows relies on that.
    return OwnBusinessTableRowData.class;
  }

  @Override
  public OwnBusinessTableRowData[] getRows() {
    return (OwnBusinessTableRowData[]) super.getRows();
  }

  @Override
  public OwnBusinessTableRowData rowAt(int index) {
    return (OwnBusinessTableRowData) super.rowAt(index);
  }

  public static class OwnBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The font is held as a plain string, with no format check here.
     */
    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }
    private String m_role;

    public String getRole() {
      return m_role;
    }

    public void setRole(String role) {
      m_role = role;
    }
  }
}
