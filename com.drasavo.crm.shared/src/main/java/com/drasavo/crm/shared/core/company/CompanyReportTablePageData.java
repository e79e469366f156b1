/*
 * Table page data for a company report, whose rows are instances of the nested
 * CompanyReportTableRowData bean, with one getter and setter pair per column. The overrides narrow
 * the return types of the Scout AbstractTablePageData row methods to that row class by casting
 * what the base returns. Those casts hold only because createRow and getRowType both name the same
 * row class. Columns mix master data such as names, address and contact strings, code Uids and
 * keys, and report figures. The figures are counts held in BigInteger and amounts held in
 * BigDecimal.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class CompanyReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The base builds the new row through createRow, which is why this cast to the row class
   * succeeds.
   */
  @Override
  public CompanyReportTableRowData addRow() {
    return (CompanyReportTableRowData) super.addRow();
  }

  /**
   * Same as addRow(), but the new row gets the given row state instead of the default one.
   */
  @Override
  public CompanyReportTableRowData addRow(int rowState) {
    return (CompanyReportTableRowData) super.addRow(rowState);
  }

  /**
   * Row factory used by the base; it has to return the type that getRowType names, or the casts in
   * addRow, getRows and rowAt fail with ClassCastException.
   */
  @Override
  public CompanyReportTableRowData createRow() {
    return new CompanyReportTableRowData();
  }

  /**
   * Tells the base which element type to use when it builds its row array; the array cast in
   * getRows depends on it.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyReportTableRowData.class;
  }

  /**
   * An array cast succeeds only when the array object itself was created with this element type; a
   * plain AbstractTableRowData[] could not be cast, so this depends on the base using getRowType.
   */
  @Override
  public CompanyReportTableRowData[] getRows() {
    return (CompanyReportTableRowData[]) super.getRows();
  }

  /**
   * Typed access to one row by position; the index is handed to the base unchanged, so range
   * handling is the base's.
   */
  @Override
  public CompanyReportTableRowData rowAt(int index) {
    return (CompanyReportTableRowData) super.rowAt(index);
  }

  /**
   * Plain row bean: each column is a private field whose getter and setter store and return the
   * reference as given, with no copying or checks. Every field starts as null.
   */
  public static class CompanyReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
    private String m_companyShortName;

    public String getCompanyShortName() {
      return m_companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
      m_companyShortName = companyShortName;
    }
    /**
     * Company name is a String array, unlike the single-string short name, so one row can hold
     * several name parts; the getter returns that same array, so changing its elements changes the
     * row.
     */
    private String[] m_companyName;

    public String[] getCompanyName() {
      return m_companyName;
    }

    public void setCompanyName(String[] companyName) {
      m_companyName = companyName;
    }
    private String m_companyNo;

    public String getCompanyNo() {
      return m_companyNo;
    }

    public void setCompanyNo(String companyNo) {
      m_companyNo = companyNo;
    }
    /**
     * Advisor is stored as text, whereas the last communication user further down is held as a
     * UserKey.
     */
    private String m_advisor;

    public String getAdvisor() {
      return m_advisor;
    }

    public void setAdvisor(String advisor) {
      m_advisor = advisor;
    }
    /**
     * Rating, language and country hold code Uids rather than display text.
     */
    private Uid m_rating;

    public Uid getRating() {
      return m_rating;
    }

    public void setRating(Uid rating) {
      m_rating = rating;
    }
    /**
     * Boxed Boolean, so an unset value stays null instead of defaulting to false.
     */
    private Boolean m_mailingDisabled;

    public Boolean getMailingDisabled() {
      return m_mailingDisabled;
    }

    public void setMailingDisabled(Boolean mailingDisabled) {
      m_mailingDisabled = mailingDisabled;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    /**
     * Counts use BigInteger and monetary figures use BigDecimal, so large values are not cut down
     * to int or long or rounded to double.
     */
    private BigInteger m_employeeCount;

    public BigInteger getEmployeeCount() {
      return m_employeeCount;
    }

    public void setEmployeeCount(BigInteger employeeCount) {
      m_employeeCount = employeeCount;
    }
    private String m_companySegmentation;

    public String getCompanySegmentation() {
      return m_companySegmentation;
    }

    public void setCompanySegmentation(String companySegmentation) {
      m_companySegmentation = companySegmentation;
    }
    private String m_additionalName;

    public String getAdditionalName() {
      return m_additionalName;
    }

    public void setAdditionalName(String additionalName) {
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
    private BigInteger m_businessCount;

    public BigInteger getBusinessCount() {
      return m_businessCount;
    }

    public void setBusinessCount(BigInteger businessCount) {
      m_businessCount = businessCount;
    }
    /**
     * The yellow-status count and its net price below form a pair; this class does not check that
     * they agree.
     */
    private BigInteger m_statusYellowCount;

    public BigInteger getStatusYellowCount() {
      return m_statusYellowCount;
    }

    public void setStatusYellowCount(BigInteger statusYellowCount) {
      m_statusYellowCount = statusYellowCount;
    }
    private BigDecimal m_statusYellowNetPrice;

    public BigDecimal getStatusYellowNetPrice() {
      return m_statusYellowNetPrice;
    }

    public void setStatusYellowNetPrice(BigDecimal statusYellowNetPrice) {
      m_statusYellowNetPrice = statusYellowNetPrice;
    }
    /**
     * Count of communications in the last 12 months, stored as delivered; nothing here computes
     * it.
     */
    private BigInteger m_communicationCountLast12Months;

    public BigInteger getCommunicationCountLast12Months() {
      return m_communicationCountLast12Months;
    }

    public void setCommunicationCountLast12Months(BigInteger communicationCountLast12Months) {
      m_communicationCountLast12Months = communicationCountLast12Months;
    }
    /**
     * Date, user and person of the last communication are three separate columns, each set on its
     * own.
     */
    private Date m_lastCommunicationDate;

    public Date getLastCommunicationDate() {
      return m_lastCommunicationDate;
    }

    public void setLastCommunicationDate(Date lastCommunicationDate) {
      m_lastCommunicationDate = lastCommunicationDate;
    }
    private UserKey m_lastCommunicationUser;

    public UserKey getLastCommunicationUser() {
      return m_lastCommunicationUser;
    }

    public void setLastCommunicationUser(UserKey lastCommunicationUser) {
      m_lastCommunicationUser = lastCommunicationUser;
    }
    private PersonKey m_lastCommunicationPerson;

    public PersonKey getLastCommunicationPerson() {
      return m_lastCommunicationPerson;
    }

    public void setLastCommunicationPerson(PersonKey lastCommunicationPerson) {
      m_lastCommunicationPerson = lastCommunicationPerson;
    }
    /**
     * Current-year, last-year and total turnover are independent fields; nothing here derives the
     * total from the other two.
     */
    private BigDecimal m_turnoverCurrentYear;

    public BigDecimal getTurnoverCurrentYear() {
      return m_turnoverCurrentYear;
    }

    public void setTurnoverCurrentYear(BigDecimal turnoverCurrentYear) {
      m_turnoverCurrentYear = turnoverCurrentYear;
    }
    private BigDecimal m_turnoverLastYear;

    public BigDecimal getTurnoverLastYear() {
      return m_turnoverLastYear;
    }

    public void setTurnoverLastYear(BigDecimal turnoverLastYear) {
      m_turnoverLastYear = turnoverLastYear;
    }
    private BigDecimal m_turnoverTotal;

    public BigDecimal getTurnoverTotal() {
      return m_turnoverTotal;
    }

    public void setTurnoverTotal(BigDecimal turnoverTotal) {
      m_turnoverTotal = turnoverTotal;
    }
    private BigDecimal m_openBills;

    public BigDecimal getOpenBills() {
      return m_openBills;
    }

    public void setOpenBills(BigDecimal openBills) {
      m_openBills = openBills;
    }
    private BigDecimal m_invoicesDue;

    public BigDecimal getInvoicesDue() {
      return m_invoicesDue;
    }

    public void setInvoicesDue(BigDecimal invoicesDue) {
      m_invoicesDue = invoicesDue;
    }
    private BigInteger m_activeBusinesses;

    public BigInteger getActiveBusinesses() {
      return m_activeBusinesses;
    }

    public void setActiveBusinesses(BigInteger activeBusinesses) {
      m_activeBusinesses = activeBusinesses;
    }
    /**
     * Roles and address are single strings, while street, PO box, zip code, city, state and
     * country are held separately above; this class does not keep the combined address in step
     * with the parts.
     */
    private String m_roles;

    public String getRoles() {
      return m_roles;
    }

    public void setRoles(String roles) {
      m_roles = roles;
    }
    private String m_address;

    public String getAddress() {
      return m_address;
    }

    public void setAddress(String address) {
      m_address = address;
    }
  }
}
