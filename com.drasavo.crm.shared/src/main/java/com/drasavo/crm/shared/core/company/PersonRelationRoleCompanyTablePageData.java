/*
 * Table page data whose rows add a PersonKey and a roles string to the common company row. The
 * overrides narrow addRow, createRow, getRows and rowAt to PersonRelationRoleCompanyTableRowData.
 * createRow is the factory the base class uses, and getRowType names the same class, so the casts
 * hold.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.person.PersonKey;

public class PersonRelationRoleCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationRoleCompanyTableRowData addRow() {
    return (PersonRelationRoleCompanyTableRowData) super.addRow();
  }

  @Override
  public PersonRelationRoleCompanyTableRowData addRow(int rowState) {
    return (PersonRelationRoleCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationRoleCompanyTableRowData createRow() {
    return new PersonRelationRoleCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationRoleCompanyTableRowData.class;
  }

  @Override
  public PersonRelationRoleCompanyTableRowData[] getRows() {
    return (PersonRelationRoleCompanyTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationRoleCompanyTableRowData rowAt(int index) {
    return (PersonRelationRoleCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Static nested, so no enclosing page-data instance is needed to build a row.
   */
  public static class PersonRelationRoleCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;

    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    /**
     * Roles are held as a single String value, not a collection.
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
