/*
 * Table page data for a person report, one PersonReportTableRowData per row. Each row holds a
 * person's key, names, company, code values, address parts, contact details, advisor and
 * communication statistics. The overrides only narrow base table methods to the row type. They
 * rely on createRow and getRowType naming the same class so the casts in addRow, getRows and rowAt
 * succeed.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public class PersonReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds as long as createRow, which supplies new rows, returns
   * PersonReportTableRowData.
   */
  @Override
  public PersonReportTableRowData addRow() {
    return (PersonReportTableRowData) super.addRow();
  }

  /**
   * Adds a row with the given initial state, such as AbstractTableRowData.STATUS_INSERTED, typed
   * like addRow().
   */
  @Override
  public PersonReportTableRowData addRow(int rowState) {
    return (PersonReportTableRowData) super.addRow(rowState);
  }

  /**
   * Changing the class built here requires changing getRowType and every cast in this class with
   * it.
   */
  @Override
  public PersonReportTableRowData createRow() {
    return new PersonReportTableRowData();
  }

  /**
   * Must name the same class that createRow builds; otherwise the array cast in getRows fails at
   * run time.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonReportTableRowData.class;
  }

  @Override
  public PersonReportTableRowData[] getRows() {
    return (PersonReportTableRowData[]) super.getRows();
  }

  /**
   * Returns the base row at the index, narrowed by cast to the report row type.
   */
  @Override
  public PersonReportTableRowData rowAt(int index) {
    return (PersonReportTableRowData) super.rowAt(index);
  }

  /**
   * Static nested class, unlike the form data's inner row classes, so rows can be created with new
   * PersonReportTableRowData() without an enclosing page data instance.
   */
  public static class PersonReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Every column is a plain nullable property with no default; null means the column was not
     * filled.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private String m_firstName;

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }
    private String m_companyShortName;

    public String getCompanyShortName() {
      return m_companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
      m_companyShortName = companyShortName;
    }
    /**
     * Boxed Booleans: null is a third state next to true and false, and unboxing it in a condition
     * throws NullPointerException.
     */
    private Boolean m_impersonal;

    public Boolean getImpersonal() {
      return m_impersonal;
    }

    public void setImpersonal(Boolean impersonal) {
      m_impersonal = impersonal;
    }
    private Boolean m_noInteractions;

    public Boolean getNoInteractions() {
      return m_noInteractions;
    }

    public void setNoInteractions(Boolean noInteractions) {
      m_noInteractions = noInteractions;
    }
    private String m_department;

    public String getDepartment() {
      return m_department;
    }

    public void setDepartment(String department) {
      m_department = department;
    }
    /**
     * Language, both salutations, function, level and country hold Uid code values, not display
     * text.
     */
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    private Uid m_salutation;

    public Uid getSalutation() {
      return m_salutation;
    }

    public void setSalutation(Uid salutation) {
      m_salutation = salutation;
    }
    private Uid m_salutationForLetters;

    public Uid getSalutationForLetters() {
      return m_salutationForLetters;
    }

    public void setSalutationForLetters(Uid salutationForLetters) {
      m_salutationForLetters = salutationForLetters;
    }
    private Uid m_function;

    public Uid getFunction() {
      return m_function;
    }

    public void setFunction(Uid function) {
      m_function = function;
    }
    private Uid m_level;

    public Uid getLevel() {
      return m_level;
    }

    public void setLevel(Uid level) {
      m_level = level;
    }
    private String m_title;

    public String getTitle() {
      return m_title;
    }

    public void setTitle(String title) {
      m_title = title;
    }
    private String m_positionDescription;

    public String getPositionDescription() {
      return m_positionDescription;
    }

    public void setPositionDescription(String positionDescription) {
      m_positionDescription = positionDescription;
    }
    /**
     * Mutable Date kept by reference as set.
     */
    private Date m_birthdate;

    public Date getBirthdate() {
      return m_birthdate;
    }

    public void setBirthdate(Date birthdate) {
      m_birthdate = birthdate;
    }
    private String m_additionalName;

    public String getAdditionalName() {
      return m_additionalName;
    }

    public void setAdditionalName(String additionalName) {
      m_additionalName = additionalName;
    }
    /**
     * Street, PO box, zip code, city, state or province and country are separate columns, each set
     * on its own.
     */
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
    private String m_stateProvince;

    public String getStateProvince() {
      return m_stateProvince;
    }

    public void setStateProvince(String stateProvince) {
      m_stateProvince = stateProvince;
    }
    private Uid m_country;

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }
    private String m_phone;

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }
    private String m_fax;

    public String getFax() {
      return m_fax;
    }

    public void setFax(String fax) {
      m_fax = fax;
    }
    private String m_mobile;

    public String getMobile() {
      return m_mobile;
    }

    public void setMobile(String mobile) {
      m_mobile = mobile;
    }
    private String m_email;

    public String getEmail() {
      return m_email;
    }

    public void setEmail(String email) {
      m_email = email;
    }
    private String m_www;

    public String getWww() {
      return m_www;
    }

    public void setWww(String www) {
      m_www = www;
    }
    /**
     * A String column of its own, set independently of the separate street, zip code and city
     * columns; nothing here derives one from the others.
     */
    private String m_address;

    public String getAddress() {
      return m_address;
    }

    public void setAddress(String address) {
      m_address = address;
    }
    /**
     * The advisor is text, not a UserKey like lastCommunicationUser.
     */
    private String m_advisor;

    public String getAdvisor() {
      return m_advisor;
    }

    public void setAdvisor(String advisor) {
      m_advisor = advisor;
    }
    /**
     * Boxed Long counts, so a missing count is null rather than 0. Unboxing a null count into a
     * long throws NullPointerException.
     */
    private Long m_communicationCountLast12Months;

    public Long getCommunicationCountLast12Months() {
      return m_communicationCountLast12Months;
    }

    public void setCommunicationCountLast12Months(Long communicationCountLast12Months) {
      m_communicationCountLast12Months = communicationCountLast12Months;
    }
    private Long m_communicationCount;

    public Long getCommunicationCount() {
      return m_communicationCount;
    }

    public void setCommunicationCount(Long communicationCount) {
      m_communicationCount = communicationCount;
    }
    /**
     * Null when no date was set.
     */
    private Date m_lastCommunicationDate;

    public Date getLastCommunicationDate() {
      return m_lastCommunicationDate;
    }

    public void setLastCommunicationDate(Date lastCommunicationDate) {
      m_lastCommunicationDate = lastCommunicationDate;
    }
    /**
     * Holds a user key, not a name, unlike the advisor text column.
     */
    private UserKey m_lastCommunicationUser;

    public UserKey getLastCommunicationUser() {
      return m_lastCommunicationUser;
    }

    public void setLastCommunicationUser(UserKey lastCommunicationUser) {
      m_lastCommunicationUser = lastCommunicationUser;
    }
  }
}
