/*
 * Carries the data of a company search wizard as serializable Scout form data. Six plain bean
 * properties, each with an annotated getter and setter, hold inputs and a result string. Three
 * inner field data classes hold further values and are reached through getFieldByClass. The bean
 * properties are null until set and cannot be reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanySearchWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Results are kept as one String. Nothing here parses it, so its content is settled by whoever
   * sets it.
   */
  private String m_searchResultsXML;
  private String m_street;
  private String m_zIPCode;
  private String m_companyName;
  /**
   * The only non-String bean property, and null when no number has been given.
   */
  private Long m_companyNr;
  private String m_city;

  @BsiCaseBeanProperty
  public String getSearchResultsXML() {
    return m_searchResultsXML;
  }

  @BsiCaseBeanProperty
  public void setSearchResultsXML(String searchResultsXML) {
    m_searchResultsXML = searchResultsXML;
  }

  @BsiCaseBeanProperty
  public String getStreet() {
    return m_street;
  }

  @BsiCaseBeanProperty
  public void setStreet(String street) {
    m_street = street;
  }

  @BsiCaseBeanProperty
  public String getZIPCode() {
    return m_zIPCode;
  }

  @BsiCaseBeanProperty
  public void setZIPCode(String zIPCode) {
    m_zIPCode = zIPCode;
  }

  @BsiCaseBeanProperty
  public String getCompanyName() {
    return m_companyName;
  }

  @BsiCaseBeanProperty
  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public String getCity() {
    return m_city;
  }

  @BsiCaseBeanProperty
  public void setCity(String city) {
    m_city = city;
  }

  public ContactBank getContactBank() {
    return getFieldByClass(ContactBank.class);
  }

  public PhonenumberContact getPhonenumberContact() {
    return getFieldByClass(PhonenumberContact.class);
  }

  /**
   * Holds a Boolean, so it can be true, false, or null when unset.
   */
  public FictionalApplication getFictionalApplication() {
    return getFieldByClass(FictionalApplication.class);
  }

  public class ContactBank extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PhonenumberContact extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FictionalApplication extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
