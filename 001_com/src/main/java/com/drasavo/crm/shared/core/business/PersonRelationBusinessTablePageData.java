package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonRelationBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationBusinessTableRowData addRow() {
    return (PersonRelationBusinessTableRowData) super.addRow();
  }

  @Override
  public PersonRelationBusinessTableRowData addRow(int rowState) {
    return (PersonRelationBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationBusinessTableRowData createRow() {
    return new PersonRelationBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationBusinessTableRowData.class;
  }

  @Override
  public PersonRelationBusinessTableRowData[] getRows() {
    return (PersonRelationBusinessTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationBusinessTableRowData rowAt(int index) {
    return (PersonRelationBusinessTableRowData) super.rowAt(index);
  }

  public static class PersonRelationBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
