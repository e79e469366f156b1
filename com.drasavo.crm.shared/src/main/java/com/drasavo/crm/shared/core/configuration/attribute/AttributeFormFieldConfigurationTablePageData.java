/*
 * Table page data whose rows are AttributeFormFieldConfigurationTableRowData. createRow and
 * getRowType fix the row type, and the add and access overrides narrow the base class results to
 * it by casting, so callers need no casts.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the AttributeFormFieldConfiguration table page.
 */
public class AttributeFormFieldConfigurationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AttributeFormFieldConfigurationTableRowData addRow() {
    // The cast relies on rows being created through the createRow override; a row of another type
    // would fail here.
    return (AttributeFormFieldConfigurationTableRowData) super.addRow();
  }

  @Override
  public AttributeFormFieldConfigurationTableRowData addRow(int rowState) {
    return (AttributeFormFieldConfigurationTableRowData) super.addRow(rowState);
  }

  @Override
  public AttributeFormFieldConfigurationTableRowData createRow() {
    return new AttributeFormFieldConfigurationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AttributeFormFieldConfigurationTableRowData.class;
  }

  @Override
  public AttributeFormFieldConfigurationTableRowData[] getRows() {
    return (AttributeFormFieldConfigurationTableRowData[]) super.getRows();
  }

  @Override
  public AttributeFormFieldConfigurationTableRowData rowAt(int index) {
    return (AttributeFormFieldConfigurationTableRowData) super.rowAt(index);
  }

  /**
   * Row type with no columns of its own, only what AbstractTableRowData provides.
   */
  public static class AttributeFormFieldConfigurationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
