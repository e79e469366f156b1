/*
 * Typed page data for person business tables. The overrides narrow the base row type to
 * PersonBusinessTableRowData, which adds one role string to the common business row fields.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonBusinessTableRowData addRow() {
    return (PersonBusinessTableRowData) super.addRow();
  }

  @Override
  public PersonBusinessTableRowData addRow(int rowState) {
    return (PersonBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonBusinessTableRowData createRow() {
    // createRow and getRowType must stay on the same class. The base class builds rows with the
    // first and the getRows array with the second, and the casts hold only if the two match.
    return new PersonBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonBusinessTableRowData.class;
  }

  @Override
  public PersonBusinessTableRowData[] getRows() {
    return (PersonBusinessTableRowData[]) super.getRows();
  }

  @Override
  public PersonBusinessTableRowData rowAt(int index) {
    return (PersonBusinessTableRowData) super.rowAt(index);
  }

  public static class PersonBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The role is stored as given and is null until set.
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
