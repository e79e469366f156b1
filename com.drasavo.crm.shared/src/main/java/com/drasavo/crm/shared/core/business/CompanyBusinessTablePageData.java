/*
 * Business table data for one company. The overrides narrow the inherited row methods to
 * CompanyBusinessTableRowData, which adds a role string to the fields of
 * AbstractBusinessTableRowData.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because the base class creates rows with createRow.
   */
  @Override
  public CompanyBusinessTableRowData addRow() {
    return (CompanyBusinessTableRowData) super.addRow();
  }

  @Override
  public CompanyBusinessTableRowData addRow(int rowState) {
    return (CompanyBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyBusinessTableRowData createRow() {
    return new CompanyBusinessTableRowData();
  }

  /**
   * Must match createRow, because getRows casts the base array to this type.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyBusinessTableRowData.class;
  }

  @Override
  public CompanyBusinessTableRowData[] getRows() {
    return (CompanyBusinessTableRowData[]) super.getRows();
  }

  @Override
  public CompanyBusinessTableRowData rowAt(int index) {
    return (CompanyBusinessTableRowData) super.rowAt(index);
  }

  public static class CompanyBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Free-text role, not a code Uid; any String or null is accepted.
     */
    private String m_role;

    public String getRole() {
      return m_role;
    }

    public void setRole(String role) {
      m_role = role;
    }
  }
}
