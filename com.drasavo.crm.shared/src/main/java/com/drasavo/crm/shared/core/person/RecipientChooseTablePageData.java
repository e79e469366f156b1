/*
 * Table page data for choosing recipients, where each row holds an address key, a person key, name
 * parts, company and email. createRow and getRowType both name RecipientChooseTableRowData, and
 * the overridden accessors narrow the base results to that class so callers need no casts.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.address.AddressKey;

public class RecipientChooseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RecipientChooseTableRowData addRow() {
    return (RecipientChooseTableRowData) super.addRow();
  }

  @Override
  public RecipientChooseTableRowData addRow(int rowState) {
    return (RecipientChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public RecipientChooseTableRowData createRow() {
    return new RecipientChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RecipientChooseTableRowData.class;
  }

  @Override
  public RecipientChooseTableRowData[] getRows() {
    // The base builds this array with the class returned by getRowType, which is why the array
    // cast succeeds.
    return (RecipientChooseTableRowData[]) super.getRows();
  }

  @Override
  public RecipientChooseTableRowData rowAt(int index) {
    // index must lie between zero and the row count minus one.
    return (RecipientChooseTableRowData) super.rowAt(index);
  }

  /**
   * Plain row bean in which every field is null until set.
   */
  public static class RecipientChooseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private AddressKey m_addressKey;

    public AddressKey getAddressKey() {
      return m_addressKey;
    }

    public void setAddressKey(AddressKey addressKey) {
      m_addressKey = addressKey;
    }
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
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
    private String m_lastName;

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
  }
}
