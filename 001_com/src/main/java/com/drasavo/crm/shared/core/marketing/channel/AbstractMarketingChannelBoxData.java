package com.drasavo.crm.shared.core.marketing.channel;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractMarketingChannelBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class ChannelTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ChannelTableRowData addRow() {
      return (ChannelTableRowData) super.addRow();
    }

    @Override
    public ChannelTableRowData addRow(int rowState) {
      return (ChannelTableRowData) super.addRow(rowState);
    }

    @Override
    public ChannelTableRowData createRow() {
      return new ChannelTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ChannelTableRowData.class;
    }

    @Override
    public ChannelTableRowData[] getRows() {
      return (ChannelTableRowData[]) super.getRows();
    }

    @Override
    public ChannelTableRowData rowAt(int index) {
      return (ChannelTableRowData) super.rowAt(index);
    }

    public static class ChannelTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ChannelTable getChannelTable() {
    return getFieldByClass(ChannelTable.class);
  }

  public static class NoInteractions extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public NoInteractions getNoInteractions() {
    return getFieldByClass(NoInteractions.class);
  }
}
