/*
 * Table page data listing capture plan codes, each row holding a name and a value as plain
 * strings. The accessor overrides narrow the base row type to CapturePlanCodeTableRowData, so
 * callers get typed rows without casting.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CapturePlanCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CapturePlanCodeTableRowData addRow() {
    return (CapturePlanCodeTableRowData) super.addRow();
  }

  @Override
  public CapturePlanCodeTableRowData addRow(int rowState) {
    return (CapturePlanCodeTableRowData) super.addRow(rowState);
  }

  /**
   * Paired with getRowType; the casts in the other overrides hold only while both name the same
   * class.
   */
  @Override
  public CapturePlanCodeTableRowData createRow() {
    return new CapturePlanCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CapturePlanCodeTableRowData.class;
  }

  @Override
  public CapturePlanCodeTableRowData[] getRows() {
    return (CapturePlanCodeTableRowData[]) super.getRows();
  }

  @Override
  public CapturePlanCodeTableRowData rowAt(int index) {
    return (CapturePlanCodeTableRowData) super.rowAt(index);
  }

  public static class CapturePlanCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * Kept as text; no Uid or key in the row links it back to a code.
     */
    private String m_value;

    public String getValue() {
      return m_value;
    }

    public void setValue(String value) {
      m_value = value;
    }
  }
}
