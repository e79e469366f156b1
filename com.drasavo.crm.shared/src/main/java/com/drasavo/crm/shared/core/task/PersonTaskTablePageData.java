/*
 * Typed row container for the person task table page. Every override narrows an inherited row
 * method to PersonTaskTableRowData, and createRow and getRowType keep that class consistent.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonTaskTableRowData addRow() {
    // This cast depends on the inherited addRow obtaining its row from createRow.
    return (PersonTaskTableRowData) super.addRow();
  }

  @Override
  public PersonTaskTableRowData addRow(int rowState) {
    return (PersonTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonTaskTableRowData createRow() {
    return new PersonTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonTaskTableRowData.class;
  }

  @Override
  public PersonTaskTableRowData[] getRows() {
    // Works because getRowType and createRow name the same row class.
    return (PersonTaskTableRowData[]) super.getRows();
  }

  @Override
  public PersonTaskTableRowData rowAt(int index) {
    return (PersonTaskTableRowData) super.rowAt(index);
  }

  public static class PersonTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
