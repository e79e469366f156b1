/*
 * Table page data for a user's timesheet detail list, reusing the shared timesheet detail row and
 * adding one background value per row. Every accessor casts the superclass result to the nested
 * row type, which holds because createRow and getRowType both name that type.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class UserTimesheetDetailTablePageData extends AbstractTimesheetDetailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public UserTimesheetDetailTableRowData addRow() {
    return (UserTimesheetDetailTableRowData) super.addRow();
  }

  @Override
  public UserTimesheetDetailTableRowData addRow(int rowState) {
    return (UserTimesheetDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public UserTimesheetDetailTableRowData createRow() {
    return new UserTimesheetDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return UserTimesheetDetailTableRowData.class;
  }

  @Override
  public UserTimesheetDetailTableRowData[] getRows() {
    return (UserTimesheetDetailTableRowData[]) super.getRows();
  }

  @Override
  public UserTimesheetDetailTableRowData rowAt(int index) {
    return (UserTimesheetDetailTableRowData) super.rowAt(index);
  }

  public static class UserTimesheetDetailTableRowData extends AbstractTimesheetDetailTablePageData.AbstractTimesheetDetailTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Untyped background value per row; nothing here restricts what it holds, and it stays null
     * unless setBackground is called.
     */
    private Object m_background;

    public Object getBackground() {
      return m_background;
    }

    public void setBackground(Object background) {
      m_background = background;
    }
  }
}
