package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTicketTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTicketTableRowData addRow() {
    return (AbstractTicketTableRowData) super.addRow();
  }

  @Override
  public AbstractTicketTableRowData addRow(int rowState) {
    return (AbstractTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTicketTableRowData[] getRows() {
    return (AbstractTicketTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTicketTableRowData rowAt(int index) {
    return (AbstractTicketTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTicketTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
