/*
 * Concrete material table data whose row type adds nothing to the shared material row. Its
 * overrides make the base class create BusinessMaterialTableRowData rows, which the narrowing
 * casts then return.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessMaterialTablePageData extends AbstractMaterialTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessMaterialTableRowData addRow() {
    return (BusinessMaterialTableRowData) super.addRow();
  }

  @Override
  public BusinessMaterialTableRowData addRow(int rowState) {
    return (BusinessMaterialTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessMaterialTableRowData createRow() {
    // Returns a new row each time; the base class's addRow depends on it for rows of this concrete
    // type.
    return new BusinessMaterialTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessMaterialTableRowData.class;
  }

  @Override
  public BusinessMaterialTableRowData[] getRows() {
    return (BusinessMaterialTableRowData[]) super.getRows();
  }

  @Override
  public BusinessMaterialTableRowData rowAt(int index) {
    return (BusinessMaterialTableRowData) super.rowAt(index);
  }

  public static class BusinessMaterialTableRowData extends AbstractMaterialTablePageData.AbstractMaterialTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
