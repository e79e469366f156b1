/*
 * Table page data for per-person course rows: each method hands off to the inherited row store and
 * narrows its result to PersonCourseTableRowData, a row class that adds nothing to the shared
 * course row.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonCourseTablePageData extends AbstractCourseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonCourseTableRowData addRow() {
    return (PersonCourseTableRowData) super.addRow();
  }

  @Override
  public PersonCourseTableRowData addRow(int rowState) {
    return (PersonCourseTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonCourseTableRowData createRow() {
    return new PersonCourseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Kept equal to the class built in createRow; the array cast in getRows throws
    // ClassCastException unless the stored array is of this row type.
    return PersonCourseTableRowData.class;
  }

  @Override
  public PersonCourseTableRowData[] getRows() {
    return (PersonCourseTableRowData[]) super.getRows();
  }

  @Override
  public PersonCourseTableRowData rowAt(int index) {
    return (PersonCourseTableRowData) super.rowAt(index);
  }

  public static class PersonCourseTableRowData extends AbstractCourseTablePageData.AbstractCourseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
