package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractRecipientGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class RecipientTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RecipientTableRowData addRow() {
      return (RecipientTableRowData) super.addRow();
    }

    @Override
    public RecipientTableRowData addRow(int rowState) {
      return (RecipientTableRowData) super.addRow(rowState);
    }

    @Override
    public RecipientTableRowData createRow() {
      return new RecipientTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RecipientTableRowData.class;
    }

    @Override
    public RecipientTableRowData[] getRows() {
      return (RecipientTableRowData[]) super.getRows();
    }

    @Override
    public RecipientTableRowData rowAt(int index) {
      return (RecipientTableRowData) super.rowAt(index);
    }

    public static class RecipientTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public RecipientTable getRecipientTable() {
    return getFieldByClass(RecipientTable.class);
  }
}
