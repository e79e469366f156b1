package com.drasavo.crm.shared.core.timemachine;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Timemachine form data.
 */
public class TimemachineFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public TimelineTable getTimelineTable() {
    return getFieldByClass(TimelineTable.class);
  }

  public class TimelineTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TimelineTableRowData addRow() {
      return (TimelineTableRowData) super.addRow();
    }

    @Override
    public TimelineTableRowData addRow(int rowState) {
      return (TimelineTableRowData) super.addRow(rowState);
    }

    @Override
    public TimelineTableRowData createRow() {
      return new TimelineTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TimelineTableRowData.class;
    }

    @Override
    public TimelineTableRowData[] getRows() {
      return (TimelineTableRowData[]) super.getRows();
    }

    @Override
    public TimelineTableRowData rowAt(int index) {
      return (TimelineTableRowData) super.rowAt(index);
    }

    public static class TimelineTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

}
