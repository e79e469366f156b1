package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class EmailRuleFilterSearchMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmailRuleFilterSearchMigrationTableRowData addRow() {
    return (EmailRuleFilterSearchMigrationTableRowData) super.addRow();
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData addRow(int rowState) {
    return (EmailRuleFilterSearchMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData createRow() {
    return new EmailRuleFilterSearchMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailRuleFilterSearchMigrationTableRowData.class;
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData[] getRows() {
    return (EmailRuleFilterSearchMigrationTableRowData[]) super.getRows();
  }

  @Override
  public EmailRuleFilterSearchMigrationTableRowData rowAt(int index) {
    return (EmailRuleFilterSearchMigrationTableRowData) super.rowAt(index);
  }

  public static class EmailRuleFilterSearchMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
