package com.drasavo.crm.shared.core.timemachine;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Abstract timemachine table box data.
 */
public class AbstractTimemachineTableBoxData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ChangesTable getChangesTable() {
    return getFieldByClass(ChangesTable.class);
  }

  public class ChangesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ChangesTableRowData addRow() {
      return (ChangesTableRowData) super.addRow();
    }

    @Override
    public ChangesTableRowData addRow(int rowState) {
      return (ChangesTableRowData) super.addRow(rowState);
    }

    @Override
    public ChangesTableRowData createRow() {
      return new ChangesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ChangesTableRowData.class;
    }

    @Override
    public ChangesTableRowData[] getRows() {
      return (ChangesTableRowData[]) super.getRows();
    }

    @Override
    public ChangesTableRowData rowAt(int index) {
      return (ChangesTableRowData) super.rowAt(index);
    }

    public static class ChangesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

}
