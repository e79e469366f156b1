/*
 * Typed row container for the person relation task table page. The overrides cast inherited row
 * results to PersonRelationTaskTableRowData, and createRow and getRowType name that class so the
 * casts match.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationTaskTableRowData addRow() {
    // The cast holds only while the inherited addRow creates its row through createRow below.
    return (PersonRelationTaskTableRowData) super.addRow();
  }

  @Override
  public PersonRelationTaskTableRowData addRow(int rowState) {
    return (PersonRelationTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationTaskTableRowData createRow() {
    return new PersonRelationTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationTaskTableRowData.class;
  }

  @Override
  public PersonRelationTaskTableRowData[] getRows() {
    // The array cast relies on the inherited getRows typing its array from getRowType.
    return (PersonRelationTaskTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationTaskTableRowData rowAt(int index) {
    // Casts the row at that index; the cast holds when every row came from createRow.
    return (PersonRelationTaskTableRowData) super.rowAt(index);
  }

  public static class PersonRelationTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
