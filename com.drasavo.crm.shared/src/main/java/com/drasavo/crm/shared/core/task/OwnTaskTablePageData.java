/*
 * Rows of the own-tasks table page, typed as OwnTaskTableRowData, which adds a font string to the
 * inherited task row fields. The overrides narrow every inherited row method to that type.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnTaskTableRowData addRow() {
    // The cast holds while the inherited addRow builds rows through createRow.
    return (OwnTaskTableRowData) super.addRow();
  }

  @Override
  public OwnTaskTableRowData addRow(int rowState) {
    return (OwnTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnTaskTableRowData createRow() {
    return new OwnTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnTaskTableRowData.class;
  }

  @Override
  public OwnTaskTableRowData[] getRows() {
    // Depends on getRowType returning the same class createRow builds.
    return (OwnTaskTableRowData[]) super.getRows();
  }

  @Override
  public OwnTaskTableRowData rowAt(int index) {
    return (OwnTaskTableRowData) super.rowAt(index);
  }

  public static class OwnTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Held as a plain string; it stays null unless setFont is called.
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
