package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonBusinessTableRowData addRow() {
    return (PersonBusinessTableRowData) super.addRow();
  }

  @Override
  public PersonBusinessTableRowData addRow(int rowState) {
    return (PersonBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonBusinessTableRowData createRow() {
    return new PersonBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonBusinessTableRowData.class;
  }

  @Override
  public PersonBusinessTableRowData[] getRows() {
    return (PersonBusinessTableRowData[]) super.getRows();
  }

  @Override
  public PersonBusinessTableRowData rowAt(int index) {
    return (PersonBusinessTableRowData) super.rowAt(index);
  }

  public static class PersonBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
