package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class EmailRuleCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmailRuleCodeTableRowData addRow() {
    return (EmailRuleCodeTableRowData) super.addRow();
  }

  @Override
  public EmailRuleCodeTableRowData addRow(int rowState) {
    return (EmailRuleCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailRuleCodeTableRowData createRow() {
    return new EmailRuleCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailRuleCodeTableRowData.class;
  }

  @Override
  public EmailRuleCodeTableRowData[] getRows() {
    return (EmailRuleCodeTableRowData[]) super.getRows();
  }

  @Override
  public EmailRuleCodeTableRowData rowAt(int index) {
    return (EmailRuleCodeTableRowData) super.rowAt(index);
  }

  public static class EmailRuleCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
