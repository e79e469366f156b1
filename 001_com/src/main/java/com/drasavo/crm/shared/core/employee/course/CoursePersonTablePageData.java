package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CoursePersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CoursePersonTableRowData addRow() {
    return (CoursePersonTableRowData) super.addRow();
  }

  @Override
  public CoursePersonTableRowData addRow(int rowState) {
    return (CoursePersonTableRowData) super.addRow(rowState);
  }

  @Override
  public CoursePersonTableRowData createRow() {
    return new CoursePersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CoursePersonTableRowData.class;
  }

  @Override
  public CoursePersonTableRowData[] getRows() {
    return (CoursePersonTableRowData[]) super.getRows();
  }

  @Override
  public CoursePersonTableRowData rowAt(int index) {
    return (CoursePersonTableRowData) super.rowAt(index);
  }

  public static class CoursePersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
