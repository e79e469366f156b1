package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCourseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractCourseTableRowData addRow() {
    return (AbstractCourseTableRowData) super.addRow();
  }

  @Override
  public AbstractCourseTableRowData addRow(int rowState) {
    return (AbstractCourseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractCourseTableRowData[] getRows() {
    return (AbstractCourseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCourseTableRowData rowAt(int index) {
    return (AbstractCourseTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractCourseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
