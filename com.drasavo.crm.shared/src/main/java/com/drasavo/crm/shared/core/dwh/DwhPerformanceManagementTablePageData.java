/*
 * Table page data of the performance management matrix, each row holding a DwhRow with a display
 * text and a group number. The overrides make the base create and return
 * DwhPerformanceManagementTableRowData, so addRow, getRows and rowAt can cast to it.
 */
package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DwhPerformanceManagementTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DwhPerformanceManagementTableRowData addRow() {
    return (DwhPerformanceManagementTableRowData) super.addRow();
  }

  @Override
  public DwhPerformanceManagementTableRowData addRow(int rowState) {
    return (DwhPerformanceManagementTableRowData) super.addRow(rowState);
  }

  @Override
  public DwhPerformanceManagementTableRowData createRow() {
    return new DwhPerformanceManagementTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DwhPerformanceManagementTableRowData.class;
  }

  @Override
  public DwhPerformanceManagementTableRowData[] getRows() {
    return (DwhPerformanceManagementTableRowData[]) super.getRows();
  }

  @Override
  public DwhPerformanceManagementTableRowData rowAt(int index) {
    return (DwhPerformanceManagementTableRowData) super.rowAt(index);
  }

  public static class DwhPerformanceManagementTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private String m_displayText;
    /**
     * An Integer wrapper, so a row may have no group (null).
     */
    private Integer m_group;
    /**
     * The DwhRow is stored by reference and its getValues returns its live array, so a change to
     * those values also shows through this row.
     */
    private DwhRow m_key;

    public DwhRow getKey() {
      return m_key;
    }

    public void setKey(DwhRow key) {
      m_key = key;
    }

    public Integer getGroup() {
      return m_group;
    }

    public void setGroup(Integer group) {
      m_group = group;
    }

    public String getDisplayText() {
      return m_displayText;
    }

    public void setDisplayText(String displayText) {
      m_displayText = displayText;
    }
  }
}
