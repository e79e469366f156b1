/*
 * Carries the data of a company search wizard step as a Scout form data object. Six private
 * fields, each exposed through a getter/setter pair marked @BsiCaseBeanProperty, hold strings and
 * a Long company number apart from the form's fields. Three inner value field data classes, two
 * String and one Boolean, are reached by class through getFieldByClass. No method here validates a
 * value or relates one value to another.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanySearchWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Plain String; this class neither parses nor checks its content.
   */
  private String m_searchResultsXML;
  private String m_street;
  private String m_zIPCode;
  private String m_companyName;
  /**
   * The only non-String property; null until set.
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

  /**
   * Each of these three lookups returns the field data instance that the form registers for the
   * inner class, cast to that class.
   */
  public ContactBank getContactBank() {
    return (ContactBank) getFieldByClass(ContactBank.class);
  }

  public PhonenumberContact getPhonenumberContact() {
    return (PhonenumberContact) getFieldByClass(PhonenumberContact.class);
  }
  
  public FictionalApplication getFictionalApplication() {
    return (FictionalApplication) getFieldByClass(FictionalApplication.class);
  }
  
  /**
   * Value field data carrying a String; like the other two inner classes, it declares nothing
   * beyond a serialVersionUID.
   */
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
