/*
 * Holds the data of a person search and check step in two separate stores. The first is form field
 * objects: each nested AbstractValueFieldData subclass holds one Boolean or String value, and its
 * getter fetches the instance by class through the inherited getFieldByClass. The second is plain
 * bean properties kept in private members behind getter and setter pairs annotated with
 * BsiCaseBeanProperty; these hold the search criteria, the chosen identifiers, the search results
 * and display state. Nothing in this class links the two stores: a setter changes only its own
 * member, and a field object changes only its own value. The XmlRootElement annotation lets JAXB
 * treat the class as a root element.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PersonSearchAndCheckStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each of these getters returns the field object registered for the nested class, not its
   * content, so callers read and write the value through getValue and setValue on the returned
   * object.
   */
  public HistoryCheck getHistoryCheck() {
    return getFieldByClass(HistoryCheck.class);
  }

  public HistoryControl getHistoryControl() {
    return getFieldByClass(HistoryControl.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public PlaceHolder getPlaceHolder() {
    return getFieldByClass(PlaceHolder.class);
  }

  public AdoptPersonData getAdoptPersonData() {
    return getFieldByClass(AdoptPersonData.class);
  }

  public AdoptPersonOrData getAdoptPersonOrData() {
    return getFieldByClass(AdoptPersonOrData.class);
  }

  public CumulativeGlobalLimites getCumulativeGlobalLimites() {
    return getFieldByClass(CumulativeGlobalLimites.class);
  }

  public AuthenticatedProofCopyNecessary getAuthenticatedProofCopyNecessary() {
    return getFieldByClass(AuthenticatedProofCopyNecessary.class);
  }

  /**
   * The nested classes are non-static inner classes, so each instance belongs to one enclosing
   * form data object. Because the class itself is the key that getFieldByClass uses, each nested
   * class must stay distinct within this class.
   */
  public class HistoryControl extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class HistoryCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PlaceHolder extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AdoptPersonData extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class AdoptPersonOrData extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class CumulativeGlobalLimites extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class AuthenticatedProofCopyNecessary extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Wrapper-typed members such as this one start as null. The primitive members
   * m_searchGeneration, m_phoneticSearch and m_certCopyOfAuthVisible start as 0 or false, so they
   * cannot tell "unset" apart from a real zero or false.
   */
  private Long m_mainCustomerNr;
  private String m_zIPCode;
  private String m_street;
  /**
   * The setter has no bounds check, so any int is stored as given, including zero and negative
   * values.
   */
  private int m_searchGeneration;
  private String m_lastName;
  private String m_chosenClientID;
  private String m_firstName;
  private String m_chosenGSSIID;
  private String m_city;
  private Long m_personNr;
  /**
   * The search results are kept as one XML string, and this class neither parses nor checks it, so
   * its layout is fixed by whichever code writes it.
   */
  private String m_searchResultsXML;
  private boolean m_phoneticSearch;
  private Date m_birthDate;
  private String m_adoptPersonButtonLabel;
  /**
   * This flag is stored apart from the AuthenticatedProofCopyNecessary field object, so setting
   * one leaves the other unchanged.
   */
  private boolean m_certCopyOfAuthVisible;

  /**
   * Every accessor pair below carries the annotation on both its getter and its setter. Each one
   * reads or writes its member directly, with no null checks, defaults or conversion.
   */
  @BsiCaseBeanProperty
  public Long getMainCustomerNr() {
    return m_mainCustomerNr;
  }

  @BsiCaseBeanProperty
  public void setMainCustomerNr(Long mainCustomerNr) {
    m_mainCustomerNr = mainCustomerNr;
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
  public String getStreet() {
    return m_street;
  }

  @BsiCaseBeanProperty
  public void setStreet(String street) {
    m_street = street;
  }

  @BsiCaseBeanProperty
  public int getSearchGeneration() {
    return m_searchGeneration;
  }

  @BsiCaseBeanProperty
  public void setSearchGeneration(int searchGeneration) {
    m_searchGeneration = searchGeneration;
  }

  @BsiCaseBeanProperty
  public String getLastName() {
    return m_lastName;
  }

  @BsiCaseBeanProperty
  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  @BsiCaseBeanProperty
  public String getChosenClientID() {
    return m_chosenClientID;
  }

  @BsiCaseBeanProperty
  public void setChosenClientID(String chosenClientID) {
    m_chosenClientID = chosenClientID;
  }

  @BsiCaseBeanProperty
  public String getFirstName() {
    return m_firstName;
  }

  @BsiCaseBeanProperty
  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  @BsiCaseBeanProperty
  public String getChosenGSSIID() {
    return m_chosenGSSIID;
  }

  @BsiCaseBeanProperty
  public void setChosenGSSIID(String chosenGSSIID) {
    m_chosenGSSIID = chosenGSSIID;
  }

  @BsiCaseBeanProperty
  public String getCity() {
    return m_city;
  }

  @BsiCaseBeanProperty
  public void setCity(String city) {
    m_city = city;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public String getSearchResultsXML() {
    return m_searchResultsXML;
  }

  @BsiCaseBeanProperty
  public void setSearchResultsXML(String searchResultsXML) {
    m_searchResultsXML = searchResultsXML;
  }

  @BsiCaseBeanProperty
  public boolean isPhoneticSearch() {
    return m_phoneticSearch;
  }

  @BsiCaseBeanProperty
  public void setPhoneticSearch(boolean phoneticSearch) {
    m_phoneticSearch = phoneticSearch;
  }

  @BsiCaseBeanProperty
  public Date getBirthDate() {
    return m_birthDate;
  }

  /**
   * The setter stores the given Date reference as is, and getBirthDate returns that same object,
   * so changing the Date afterwards changes the value held here.
   */
  @BsiCaseBeanProperty
  public void setBirthDate(Date birthDate) {
    m_birthDate = birthDate;
  }

  @BsiCaseBeanProperty
  public String getAdoptPersonButtonLabel() {
    return m_adoptPersonButtonLabel;
  }

  @BsiCaseBeanProperty
  public void setAdoptPersonButtonLabel(String adoptPersonButtonLabel) {
    m_adoptPersonButtonLabel = adoptPersonButtonLabel;
  }

  @BsiCaseBeanProperty
  public boolean isCertCopyOfAuthVisible() {
    return m_certCopyOfAuthVisible;
  }

  @BsiCaseBeanProperty
  public void setCertCopyOfAuthVisible(boolean certCopyOfAuthVisible) {
    m_certCopyOfAuthVisible = certCopyOfAuthVisible;
  }

}
