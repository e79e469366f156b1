/*
 * Table page data for the employee list: a typed container of EmployeeTableRowData rows, each
 * holding an employee key plus personal, employment and address columns. The overrides narrow the
 * base class's row types. createRow and getRowType name the row class, and addRow, getRows and
 * rowAt cast what the base class returns to it, so these three must stay in step.
 * IHumanResourcePageService.getEmployeeTableData declares the base AbstractTablePageData as its
 * result, which this class can be returned as.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class EmployeeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmployeeTableRowData addRow() {
    return (EmployeeTableRowData) super.addRow();
  }

  @Override
  public EmployeeTableRowData addRow(int rowState) {
    return (EmployeeTableRowData) super.addRow(rowState);
  }

  @Override
  public EmployeeTableRowData createRow() {
    return new EmployeeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmployeeTableRowData.class;
  }

  @Override
  public EmployeeTableRowData[] getRows() {
    return (EmployeeTableRowData[]) super.getRows();
  }

  @Override
  public EmployeeTableRowData rowAt(int index) {
    return (EmployeeTableRowData) super.rowAt(index);
  }

  /**
   * One employee row. Only the key, street, PO box, zip code, city, address, country and company
   * email are typed; every other column is Object, so its setter accepts any value and readers
   * must cast.
   */
  public static class EmployeeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Row identity; EmployeeKey.create gives null for a stored 0, so a row filled from such a
     * value holds null here.
     */
    private EmployeeKey m_employeeKey;

    public EmployeeKey getEmployeeKey() {
      return m_employeeKey;
    }

    public void setEmployeeKey(EmployeeKey employeeKey) {
      m_employeeKey = employeeKey;
    }

    /**
     * Display column, separate from lastName and firstName; nothing in this class derives it from
     * them.
     */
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

    private Object m_company;

    public Object getCompany() {
      return m_company;
    }

    public void setCompany(Object company) {
      m_company = company;
    }

    private Object m_phoneInternal;

    public Object getPhoneInternal() {
      return m_phoneInternal;
    }

    public void setPhoneInternal(Object phoneInternal) {
      m_phoneInternal = phoneInternal;
    }

    /**
     * Typed Object although EmployeeSearchFormData filters birthdate with Date bounds.
     */
    private Object m_birthdate;

    public Object getBirthdate() {
      return m_birthdate;
    }

    public void setBirthdate(Object birthdate) {
      m_birthdate = birthdate;
    }

    private Object m_citizenship;

    public Object getCitizenship() {
      return m_citizenship;
    }

    public void setCitizenship(Object citizenship) {
      m_citizenship = citizenship;
    }

    private Object m_workingPermit;

    public Object getWorkingPermit() {
      return m_workingPermit;
    }

    public void setWorkingPermit(Object workingPermit) {
      m_workingPermit = workingPermit;
    }

    /**
     * Object here, while the search form holds civil status as one Uid.
     */
    private Object m_civilStatus;

    public Object getCivilStatus() {
      return m_civilStatus;
    }

    public void setCivilStatus(Object civilStatus) {
      m_civilStatus = civilStatus;
    }

    /**
     * Object here, while the search criterion is an array of Uids.
     */
    private Object m_department;

    public Object getDepartment() {
      return m_department;
    }

    public void setDepartment(Object department) {
      m_department = department;
    }

    private Object m_category;

    public Object getCategory() {
      return m_category;
    }

    public void setCategory(Object category) {
      m_category = category;
    }

    private Object m_lastMA;

    public Object getLastMA() {
      return m_lastMA;
    }

    public void setLastMA(Object lastMA) {
      m_lastMA = lastMA;
    }

    /**
     * Object here, while the search criterion is one Uid.
     */
    private Object m_salaryType;

    public Object getSalaryType() {
      return m_salaryType;
    }

    public void setSalaryType(Object salaryType) {
      m_salaryType = salaryType;
    }

    /**
     * Object, compared with the Date bounds of the search form's parttime range.
     */
    private Object m_parttime;

    public Object getParttime() {
      return m_parttime;
    }

    public void setParttime(Object parttime) {
      m_parttime = parttime;
    }

    private Object m_vacationDays;

    public Object getVacationDays() {
      return m_vacationDays;
    }

    public void setVacationDays(Object vacationDays) {
      m_vacationDays = vacationDays;
    }

    private Object m_courseDays;

    public Object getCourseDays() {
      return m_courseDays;
    }

    public void setCourseDays(Object courseDays) {
      m_courseDays = courseDays;
    }

    private Object m_courseCash;

    public Object getCourseCash() {
      return m_courseCash;
    }

    public void setCourseCash(Object courseCash) {
      m_courseCash = courseCash;
    }

    private Object m_startDate;

    public Object getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Object startDate) {
      m_startDate = startDate;
    }

    private Object m_endDate;

    public Object getEndDate() {
      return m_endDate;
    }

    public void setEndDate(Object endDate) {
      m_endDate = endDate;
    }

    private Object m_bankDetails;

    public Object getBankDetails() {
      return m_bankDetails;
    }

    public void setBankDetails(Object bankDetails) {
      m_bankDetails = bankDetails;
    }

    private Object m_oASIDINo;

    public Object getOASIDINo() {
      return m_oASIDINo;
    }

    public void setOASIDINo(Object oASIDINo) {
      m_oASIDINo = oASIDINo;
    }

    /**
     * Object, while the search form bounds children and child benefit with Long values.
     */
    private Object m_children;

    public Object getChildren() {
      return m_children;
    }

    public void setChildren(Object children) {
      m_children = children;
    }

    private Object m_childBenefit;

    public Object getChildBenefit() {
      return m_childBenefit;
    }

    public void setChildBenefit(Object childBenefit) {
      m_childBenefit = childBenefit;
    }

    private Object m_additionalName;

    public Object getAdditionalName() {
      return m_additionalName;
    }

    public void setAdditionalName(Object additionalName) {
      m_additionalName = additionalName;
    }

    /**
     * Address parts are Strings; address below is a separate String and is not assembled from them
     * in this class.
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

    /**
     * Country as a Uid, the one code-typed column in the row.
     */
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

    private Object m_salutation;

    public Object getSalutation() {
      return m_salutation;
    }

    public void setSalutation(Object salutation) {
      m_salutation = salutation;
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

    private String m_companyEmail;

    public String getCompanyEmail() {
      return m_companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
      m_companyEmail = companyEmail;
    }
    /**
     * Separate from street, poBox, zipCode and city; each setter stores only its own value.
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
