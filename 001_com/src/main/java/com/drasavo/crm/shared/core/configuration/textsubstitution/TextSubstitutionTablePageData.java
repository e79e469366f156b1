package com.drasavo.crm.shared.core.configuration.textsubstitution;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the TextSubstitution table page.
 */
public class TextSubstitutionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TextSubstitutionTableRowData addRow() {
    return (TextSubstitutionTableRowData) super.addRow();
  }

  @Override
  public TextSubstitutionTableRowData addRow(int rowState) {
    return (TextSubstitutionTableRowData) super.addRow(rowState);
  }

  @Override
  public TextSubstitutionTableRowData createRow() {
    return new TextSubstitutionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TextSubstitutionTableRowData.class;
  }

  @Override
  public TextSubstitutionTableRowData[] getRows() {
    return (TextSubstitutionTableRowData[]) super.getRows();
  }

  @Override
  public TextSubstitutionTableRowData rowAt(int index) {
    return (TextSubstitutionTableRowData) super.rowAt(index);
  }

  public static class TextSubstitutionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
