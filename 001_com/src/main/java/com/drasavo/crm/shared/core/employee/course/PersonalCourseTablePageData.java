package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonalCourseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonalCourseTableRowData addRow() {
    return (PersonalCourseTableRowData) super.addRow();
  }

  @Override
  public PersonalCourseTableRowData addRow(int rowState) {
    return (PersonalCourseTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonalCourseTableRowData createRow() {
    return new PersonalCourseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonalCourseTableRowData.class;
  }

  @Override
  public PersonalCourseTableRowData[] getRows() {
    return (PersonalCourseTableRowData[]) super.getRows();
  }

  @Override
  public PersonalCourseTableRowData rowAt(int index) {
    return (PersonalCourseTableRowData) super.rowAt(index);
  }

  public static class PersonalCourseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
