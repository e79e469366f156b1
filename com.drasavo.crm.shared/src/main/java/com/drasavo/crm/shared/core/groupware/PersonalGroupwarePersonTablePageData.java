/*
 * Page data for a personal groupware person table, with rows holding first and last name, email,
 * an untyped id and a CRM person key. createRow and getRowType name the same row class, which the
 * casting overrides of addRow, getRows and rowAt depend on.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonalGroupwarePersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonalGroupwarePersonTableRowData addRow() {
    return (PersonalGroupwarePersonTableRowData) super.addRow();
  }

  /**
   * rowState is passed through unchanged to the superclass.
   */
  @Override
  public PersonalGroupwarePersonTableRowData addRow(int rowState) {
    return (PersonalGroupwarePersonTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonalGroupwarePersonTableRowData createRow() {
    return new PersonalGroupwarePersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonalGroupwarePersonTableRowData.class;
  }

  /**
   * The array cast holds only if the returned array's runtime component type is this row class or
   * a subtype.
   */
  @Override
  public PersonalGroupwarePersonTableRowData[] getRows() {
    return (PersonalGroupwarePersonTableRowData[]) super.getRows();
  }

  @Override
  public PersonalGroupwarePersonTableRowData rowAt(int index) {
    return (PersonalGroupwarePersonTableRowData) super.rowAt(index);
  }

  public static class PersonalGroupwarePersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Typed CRM person key, kept apart from the Object-typed id; either may be null.
     */
    private PersonKey m_crmPersonKey;

    public PersonKey getCrmPersonKey() {
      return m_crmPersonKey;
    }

    public void setCrmPersonKey(PersonKey crmPersonKey) {
      m_crmPersonKey = crmPersonKey;
    }

    private String m_email;

    public String getEmail() {
      return m_email;
    }

    public void setEmail(String email) {
      m_email = email;
    }

    private String m_firstName;

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }

    /**
     * Object-typed so any identifier class fits; readers cast it themselves.
     */
    private Object m_id;

    public Object getId() {
      return m_id;
    }

    public void setId(Object id) {
      m_id = id;
    }

    private String m_lastName;

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }
  }
}
