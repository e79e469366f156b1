/*
 * Table page data for own communications, whose overrides narrow the base row methods to
 * OwnCommunicationTableRowData. If createRow or getRowType named another class, the casts in
 * addRow, rowAt and getRows would fail at run time.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnCommunicationTableRowData addRow() {
    return (OwnCommunicationTableRowData) super.addRow();
  }

  @Override
  public OwnCommunicationTableRowData addRow(int rowState) {
    return (OwnCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnCommunicationTableRowData createRow() {
    return new OwnCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnCommunicationTableRowData.class;
  }

  @Override
  public OwnCommunicationTableRowData[] getRows() {
    return (OwnCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public OwnCommunicationTableRowData rowAt(int index) {
    return (OwnCommunicationTableRowData) super.rowAt(index);
  }

  public static class OwnCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Extra column beyond the shared communication row fields, kept as a plain String and null
     * until set; no format is checked here.
     */
    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }
  }
}
