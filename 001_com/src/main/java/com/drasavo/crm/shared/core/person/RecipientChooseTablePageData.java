package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class RecipientChooseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RecipientChooseTableRowData addRow() {
    return (RecipientChooseTableRowData) super.addRow();
  }

  @Override
  public RecipientChooseTableRowData addRow(int rowState) {
    return (RecipientChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public RecipientChooseTableRowData createRow() {
    return new RecipientChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RecipientChooseTableRowData.class;
  }

  @Override
  public RecipientChooseTableRowData[] getRows() {
    return (RecipientChooseTableRowData[]) super.getRows();
  }

  @Override
  public RecipientChooseTableRowData rowAt(int index) {
    return (RecipientChooseTableRowData) super.rowAt(index);
  }

  public static class RecipientChooseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
