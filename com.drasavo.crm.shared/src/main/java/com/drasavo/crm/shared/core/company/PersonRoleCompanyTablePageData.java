/*
 * Typed page data for a company table whose rows also carry a roles text. createRow and getRowType
 * both name the nested row class. The other overrides only narrow the inherited row access to that
 * class. The casts hold as long as the base class builds its rows through createRow.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRoleCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRoleCompanyTableRowData addRow() {
    // Returns the row the base class appended, cast to the nested row type.
    return (PersonRoleCompanyTableRowData) super.addRow();
  }

  @Override
  public PersonRoleCompanyTableRowData addRow(int rowState) {
    return (PersonRoleCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRoleCompanyTableRowData createRow() {
    return new PersonRoleCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRoleCompanyTableRowData.class;
  }

  @Override
  public PersonRoleCompanyTableRowData[] getRows() {
    return (PersonRoleCompanyTableRowData[]) super.getRows();
  }

  @Override
  public PersonRoleCompanyTableRowData rowAt(int index) {
    return (PersonRoleCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Company row plus one extra column for the roles.
   */
  public static class PersonRoleCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Roles kept as one text value, null until set.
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
