/*
 * Table page data for private addresses. Each PrivateAddressTableRowData row is keyed by a
 * PersonKey rather than an EmployeeKey and holds name, address, contact and salutation columns. As
 * in the employee table data, createRow and getRowType name the row class and the other overrides
 * cast base-class results to it, so the three must stay in step.
 * IHumanResourcePageService.getPrivateAddressTableData declares the base type as its result.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PrivateAddressTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PrivateAddressTableRowData addRow() {
    return (PrivateAddressTableRowData) super.addRow();
  }

  @Override
  public PrivateAddressTableRowData addRow(int rowState) {
    return (PrivateAddressTableRowData) super.addRow(rowState);
  }

  @Override
  public PrivateAddressTableRowData createRow() {
    return new PrivateAddressTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PrivateAddressTableRowData.class;
  }

  @Override
  public PrivateAddressTableRowData[] getRows() {
    return (PrivateAddressTableRowData[]) super.getRows();
  }

  @Override
  public PrivateAddressTableRowData rowAt(int index) {
    return (PrivateAddressTableRowData) super.rowAt(index);
  }

  /**
   * One address row. Only the person key, address parts, country, salutation for letters and
   * company email are typed; the other columns are Object.
   */
  public static class PrivateAddressTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Row identity as a PersonKey; an EmployeeKey maps to one with the same number through
     * toPersonKey.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    private Object m_display;

    public Object getDisplay() {
      return m_display;
    }

    public void setDisplay(Object display) {
      m_display = display;
    }

    private Object m_lastName;

    public Object getLastName() {
      return m_lastName;
    }

    public void setLastName(Object lastName) {
      m_lastName = lastName;
    }

    private Object m_firstName;

    public Object getFirstName() {
      return m_firstName;
    }

    public void setFirstName(Object firstName) {
      m_firstName = firstName;
    }

    private Object m_additionalName;

    public Object getAdditionalName() {
      return m_additionalName;
    }

    public void setAdditionalName(Object additionalName) {
      m_additionalName = additionalName;
    }

    private String m_street;

    public String getStreet() {
      return m_street;
    }

    public void setStreet(String street) {
      m_street = street;
    }

    private String m_poBox;

    public String getPoBox() {
      return m_poBox;
    }

    public void setPoBox(String poBox) {
      m_poBox = poBox;
    }

    private String m_zipCode;

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }

    private String m_city;

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }

    private Uid m_country;

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }

    private Object m_phone;

    public Object getPhone() {
      return m_phone;
    }

    public void setPhone(Object phone) {
      m_phone = phone;
    }

    private Object m_fax;

    public Object getFax() {
      return m_fax;
    }

    public void setFax(Object fax) {
      m_fax = fax;
    }

    private Object m_mobile;

    public Object getMobile() {
      return m_mobile;
    }

    public void setMobile(Object mobile) {
      m_mobile = mobile;
    }

    private Object m_email;

    public Object getEmail() {
      return m_email;
    }

    public void setEmail(Object email) {
      m_email = email;
    }

    /**
     * Untyped salutation column, kept next to the Uid-typed salutation for letters below; the row
     * does not derive one from the other.
     */
    private Object m_salutation;

    public Object getSalutation() {
      return m_salutation;
    }

    public void setSalutation(Object salutation) {
      m_salutation = salutation;
    }

    private Uid m_salutationForLetters;

    public Uid getSalutationForLetters() {
      return m_salutationForLetters;
    }

    public void setSalutationForLetters(Uid salutationForLetters) {
      m_salutationForLetters = salutationForLetters;
    }

    private Object m_language;

    public Object getLanguage() {
      return m_language;
    }

    public void setLanguage(Object language) {
      m_language = language;
    }

    private Object m_title;

    public Object getTitle() {
      return m_title;
    }

    public void setTitle(Object title) {
      m_title = title;
    }

    /**
     * Company name column, present here but absent from the employee row, which has a company
     * column instead.
     */
    private Object m_companyName;

    public Object getCompanyName() {
      return m_companyName;
    }

    public void setCompanyName(Object companyName) {
      m_companyName = companyName;
    }

    private String m_companyEmail;

    public String getCompanyEmail() {
      return m_companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
      m_companyEmail = companyEmail;
    }
    /**
     * Separate from the address parts above; the setter stores only this value.
     */
    private String m_address;

    public String getAddress() {
      return m_address;
    }

    public void setAddress(String address) {
      m_address = address;
    }
  }
}
