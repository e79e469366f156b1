/*
 * Concrete page data for the course table that fixes the row class to AllCourseTableRowData.
 * createRow builds it and getRowType names it, so the casts here and in
 * AbstractCourseTablePageData succeed.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllCourseTablePageData extends AbstractCourseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllCourseTableRowData addRow() {
    return (AllCourseTableRowData) super.addRow();
  }

  @Override
  public AllCourseTableRowData addRow(int rowState) {
    return (AllCourseTableRowData) super.addRow(rowState);
  }

  @Override
  public AllCourseTableRowData createRow() {
    return new AllCourseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllCourseTableRowData.class;
  }

  @Override
  public AllCourseTableRowData[] getRows() {
    return (AllCourseTableRowData[]) super.getRows();
  }

  @Override
  public AllCourseTableRowData rowAt(int index) {
    return (AllCourseTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields and inherits every column from the shared course row.
   */
  public static class AllCourseTableRowData extends AbstractCourseTablePageData.AbstractCourseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
