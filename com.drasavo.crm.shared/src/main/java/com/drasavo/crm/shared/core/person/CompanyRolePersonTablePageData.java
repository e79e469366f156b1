/*
 * Person table page data whose rows add a roles string to the shared person columns; createRow and
 * getRowType make the base class build CompanyRolePersonTableRowData, which the overridden
 * accessors then cast to.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyRolePersonTablePageData extends AbstractPersonTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyRolePersonTableRowData addRow() {
    return (CompanyRolePersonTableRowData) super.addRow();
  }

  @Override
  public CompanyRolePersonTableRowData addRow(int rowState) {
    return (CompanyRolePersonTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyRolePersonTableRowData createRow() {
    return new CompanyRolePersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyRolePersonTableRowData.class;
  }

  @Override
  public CompanyRolePersonTableRowData[] getRows() {
    // The array cast succeeds only if the base class built the array with the getRowType class.
    return (CompanyRolePersonTableRowData[]) super.getRows();
  }

  @Override
  public CompanyRolePersonTableRowData rowAt(int index) {
    return (CompanyRolePersonTableRowData) super.rowAt(index);
  }

  public static class CompanyRolePersonTableRowData extends AbstractPersonTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Roles are held as one string, not as a list of codes; null until setRoles is called.
     */
    private String m_roles;

    public String getRoles() {
      return m_roles;
    }

    public void setRoles(String roles) {
      m_roles = roles;
    }
  }
}
