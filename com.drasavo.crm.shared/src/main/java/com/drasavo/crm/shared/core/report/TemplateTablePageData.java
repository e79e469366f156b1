/*
 * Page data for a template table that adds nothing to its abstract base except a concrete row
 * class. The overrides narrow row creation and access to that class, so callers get
 * TemplateTableRowData without casting.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TemplateTablePageData extends AbstractTemplateTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TemplateTableRowData addRow() {
    return (TemplateTableRowData) super.addRow();
  }

  @Override
  public TemplateTableRowData addRow(int rowState) {
    return (TemplateTableRowData) super.addRow(rowState);
  }

  @Override
  public TemplateTableRowData createRow() {
    // Must stay in step with getRowType, because addRow's cast relies on rows created here being
    // TemplateTableRowData.
    return new TemplateTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TemplateTableRowData.class;
  }

  @Override
  public TemplateTableRowData[] getRows() {
    return (TemplateTableRowData[]) super.getRows();
  }

  @Override
  public TemplateTableRowData rowAt(int index) {
    return (TemplateTableRowData) super.rowAt(index);
  }

  public static class TemplateTableRowData extends AbstractTemplateTablePageData.AbstractTemplateTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
