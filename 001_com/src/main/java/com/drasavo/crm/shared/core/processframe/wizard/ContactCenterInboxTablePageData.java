package com.drasavo.crm.shared.core.processframe.wizard;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ContactCenterInboxTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ContactCenterInboxTableRowData addRow() {
    return (ContactCenterInboxTableRowData) super.addRow();
  }

  @Override
  public ContactCenterInboxTableRowData addRow(int rowState) {
    return (ContactCenterInboxTableRowData) super.addRow(rowState);
  }

  @Override
  public ContactCenterInboxTableRowData createRow() {
    return new ContactCenterInboxTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ContactCenterInboxTableRowData.class;
  }

  @Override
  public ContactCenterInboxTableRowData[] getRows() {
    return (ContactCenterInboxTableRowData[]) super.getRows();
  }

  @Override
  public ContactCenterInboxTableRowData rowAt(int index) {
    return (ContactCenterInboxTableRowData) super.rowAt(index);
  }

  public static class ContactCenterInboxTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
