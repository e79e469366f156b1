package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class EmailAccountTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmailAccountTableRowData addRow() {
    return (EmailAccountTableRowData) super.addRow();
  }

  @Override
  public EmailAccountTableRowData addRow(int rowState) {
    return (EmailAccountTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailAccountTableRowData createRow() {
    return new EmailAccountTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailAccountTableRowData.class;
  }

  @Override
  public EmailAccountTableRowData[] getRows() {
    return (EmailAccountTableRowData[]) super.getRows();
  }

  @Override
  public EmailAccountTableRowData rowAt(int index) {
    return (EmailAccountTableRowData) super.rowAt(index);
  }

  public static class EmailAccountTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_validInCurrentRuntimeEnvironment;

    public String getValidInCurrentRuntimeEnvironment() {
      return m_validInCurrentRuntimeEnvironment;
    }

    public void setValidInCurrentRuntimeEnvironment(String validInCurrentRuntimeEnvironment) {
      m_validInCurrentRuntimeEnvironment = validInCurrentRuntimeEnvironment;
    }
  }
}
