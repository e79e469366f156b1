/*
 * Holds the data for a wizard step that searches external agencies. It has plain bean properties
 * for the subject (person or company details, address, identifiers, product and payment settings)
 * and nested value-field data for result grids, no-hit messages and check flags. Every property is
 * a private field reached only through its accessors, and each accessor is marked
 * @BsiCaseBeanProperty. The nested fields live in the Scout form-data base and are looked up by
 * class. Four getters carry @XmlTransient, so JAXB marshalling leaves out the hitlist input and
 * output, the card type and the relationship type. Nothing here validates or links values, so
 * callers may set and read them in any order.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsBusinessRelationShipType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsCardType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistInput;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistOutput;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

public class RrsSearchExternalAgenciesWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  private Long m_caseNr;
  private String m_legalForm;
  private String m_street;
  /**
   * Primitive flags like this one default to false and cannot hold null, so an unset flag reads
   * the same as an explicit false. The Long, String, Date and Rrs-typed fields start as null
   * instead.
   */
  private boolean m_personMode;
  private String m_dip;
  private boolean m_hrFlag;
  private boolean m_addressDataRequired;
  private Long m_countryUid;
  private boolean m_bankGuaranteeAvailable;
  private String m_clientId;
  private String m_zipCode;
  private String m_productId;
  private String m_city;
  private String m_name;
  private String m_paymentType;
  private RrsGetHitlistOutput m_rrsGetHitlistOutput;
  private Long m_customerNr;
  private RrsGetHitlistInput m_rrsGetHitlistInput;
  /**
   * Starts at 0 like any unset int. Nothing in this class changes it except the setter, so any
   * counting of generations is done by callers.
   */
  private int m_rrsHitlistGeneration;
  private Date m_birthdate;
  private String m_firstName;
  private RrsCardType m_cardType;
  private RrsBusinessRelationShipType m_rrsBusinessRelationshipType;
  private String m_businessCase;

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(final Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public String getLegalForm() {
    return m_legalForm;
  }

  @BsiCaseBeanProperty
  public void setLegalForm(final String legalForm) {
    m_legalForm = legalForm;
  }

  @BsiCaseBeanProperty
  public String getStreet() {
    return m_street;
  }

  @BsiCaseBeanProperty
  public void setStreet(final String street) {
    m_street = street;
  }

  @BsiCaseBeanProperty
  public boolean isPersonMode() {
    return m_personMode;
  }

  @BsiCaseBeanProperty
  public void setPersonMode(final boolean personMode) {
    m_personMode = personMode;
  }

  @BsiCaseBeanProperty
  public String getDip() {
    return m_dip;
  }

  @BsiCaseBeanProperty
  public void setDip(final String dip) {
    m_dip = dip;
  }

  @BsiCaseBeanProperty
  public boolean isHrFlag() {
    return m_hrFlag;
  }

  @BsiCaseBeanProperty
  public void setHrFlag(final boolean hrFlag) {
    m_hrFlag = hrFlag;
  }

  @BsiCaseBeanProperty
  public boolean isAddressDataRequired() {
    return m_addressDataRequired;
  }

  @BsiCaseBeanProperty
  public void setAddressDataRequired(final boolean addressDataRequired) {
    m_addressDataRequired = addressDataRequired;
  }

  @BsiCaseBeanProperty
  public Long getCountryUid() {
    return m_countryUid;
  }

  @BsiCaseBeanProperty
  public void setCountryUid(final Long countryUid) {
    m_countryUid = countryUid;
  }

  @BsiCaseBeanProperty
  public boolean isBankGuaranteeAvailable() {
    return m_bankGuaranteeAvailable;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeAvailable(final boolean bankGuaranteeAvailable) {
    m_bankGuaranteeAvailable = bankGuaranteeAvailable;
  }

  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  @BsiCaseBeanProperty
  public void setClientId(final String clientId) {
    m_clientId = clientId;
  }

  @BsiCaseBeanProperty
  public String getZipCode() {
    return m_zipCode;
  }

  @BsiCaseBeanProperty
  public void setZipCode(final String zipCode) {
    m_zipCode = zipCode;
  }

  @BsiCaseBeanProperty
  public String getProductId() {
    return m_productId;
  }

  @BsiCaseBeanProperty
  public void setProductId(final String productId) {
    m_productId = productId;
  }

  @BsiCaseBeanProperty
  public String getCity() {
    return m_city;
  }

  @BsiCaseBeanProperty
  public void setCity(final String city) {
    m_city = city;
  }

  @BsiCaseBeanProperty
  public String getName() {
    return m_name;
  }

  @BsiCaseBeanProperty
  public void setName(final String name) {
    m_name = name;
  }

  @BsiCaseBeanProperty
  public String getPaymentType() {
    return m_paymentType;
  }

  @BsiCaseBeanProperty
  public void setPaymentType(final String paymentType) {
    m_paymentType = paymentType;
  }

  @BsiCaseBeanProperty
  @XmlTransient
  public RrsGetHitlistOutput getRrsGetHitlistOutput() {
    return m_rrsGetHitlistOutput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistOutput(final RrsGetHitlistOutput rrsGetHitlistOutput) {
    m_rrsGetHitlistOutput = rrsGetHitlistOutput;
  }

  @BsiCaseBeanProperty
  public Long getCustomerNr() {
    return m_customerNr;
  }

  @BsiCaseBeanProperty
  public void setCustomerNr(final Long customerNr) {
    m_customerNr = customerNr;
  }

  /**
   * Excluded from JAXB marshalling in the same way as the hitlist output, so the input must be
   * rebuilt or set again after an XML round trip.
   */
  @BsiCaseBeanProperty
  @XmlTransient
  public RrsGetHitlistInput getRrsGetHitlistInput() {
    return m_rrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistInput(final RrsGetHitlistInput rrsGetHitlistInput) {
    m_rrsGetHitlistInput = rrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public int getRrsHitlistGeneration() {
    return m_rrsHitlistGeneration;
  }

  @BsiCaseBeanProperty
  public void setRrsHitlistGeneration(final int rrsHitlistGeneration) {
    m_rrsHitlistGeneration = rrsHitlistGeneration;
  }

  @BsiCaseBeanProperty
  public Date getBirthdate() {
    return m_birthdate;
  }

  @BsiCaseBeanProperty
  public void setBirthdate(final Date birthdate) {
    m_birthdate = birthdate;
  }

  @BsiCaseBeanProperty
  public String getFirstName() {
    return m_firstName;
  }

  @BsiCaseBeanProperty
  public void setFirstName(final String firstName) {
    m_firstName = firstName;
  }

  @BsiCaseBeanProperty
  @XmlTransient
  public RrsCardType getCardType() {
    return m_cardType;
  }

  @BsiCaseBeanProperty
  public void setCardType(final RrsCardType cardType) {
    m_cardType = cardType;
  }

  /**
   * Like the card type, this relationship type is excluded from JAXB marshalling and must be set
   * again after an XML round trip.
   */
  @BsiCaseBeanProperty
  @XmlTransient
  public RrsBusinessRelationShipType getRrsBusinessRelationshipType() {
    return m_rrsBusinessRelationshipType;
  }

  @BsiCaseBeanProperty
  public void setRrsBusinessRelationshipType(final RrsBusinessRelationShipType rrsBusinessRelationshipType) {
    m_rrsBusinessRelationshipType = rrsBusinessRelationshipType;
  }

  @BsiCaseBeanProperty
  public String getBusinessCase() {
    return m_businessCase;
  }

  @BsiCaseBeanProperty
  public void setBusinessCase(final String businessCase) {
    m_businessCase = businessCase;
  }

  /**
   * Inner (non-static) value-field data whose value is a two-dimensional ExternalId array. Being
   * inner classes, instances of it and its siblings belong to one enclosing form-data object,
   * which holds them and returns them through the getters at the end of the class.
   */
  public class ZekResults extends AbstractValueFieldData<ExternalId[][]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a String value. This class does not tie it to ZekResults in any way, so keeping the two
   * consistent is up to the code that fills them.
   */
  public class NoZekHitForThisCustomer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Same shape as ZekResults: one value of type ExternalId[][], which may be null or hold rows of
   * differing lengths, since nothing here checks its contents.
   */
  public class DeltavistaResults extends AbstractValueFieldData<ExternalId[][]> {
    private static final long serialVersionUID = 1L;
  }

  public class NoDeltavistaHitForThisCustomer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Also an ExternalId[][] value field, kept apart from the other two result grids so each can be
   * set and read on its own.
   */
  public class GwgResults extends AbstractValueFieldData<ExternalId[][]> {
    private static final long serialVersionUID = 1L;
  }

  public class NoGwgHitForThisCustomer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class NoCheckNecessary extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Dummy extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean value fields, unlike the primitive flags above, can hold null. A caller that unboxes
   * the value directly must handle the unset case.
   */
  public class AddressverificationCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class DoNotCheckAgain extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Addressverification extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * getFieldByClass returns the instance of this inner field that the form-data base holds. Values
   * set through its setValue therefore stay with this form data and are seen by any later reader.
   */
  public ZekResults getZekResults() {
    return getFieldByClass(ZekResults.class);
  }

  public NoZekHitForThisCustomer getNoZekHitForThisCustomer() {
    return getFieldByClass(NoZekHitForThisCustomer.class);
  }

  public DeltavistaResults getDeltavistaResults() {
    return getFieldByClass(DeltavistaResults.class);
  }

  public NoDeltavistaHitForThisCustomer getNoDeltavistaHitForThisCustomer() {
    return getFieldByClass(NoDeltavistaHitForThisCustomer.class);
  }

  public GwgResults getGwgResults() {
    return getFieldByClass(GwgResults.class);
  }

  public NoGwgHitForThisCustomer getNoGwgHitForThisCustomer() {
    return getFieldByClass(NoGwgHitForThisCustomer.class);
  }

  public NoCheckNecessary getNoCheckNecessary() {
    return getFieldByClass(NoCheckNecessary.class);
  }

  public Dummy getDummy() {
    return getFieldByClass(Dummy.class);
  }

  public AddressverificationCheck getAddressverificationCheck() {
    return getFieldByClass(AddressverificationCheck.class);
  }

  public DoNotCheckAgain getDoNotCheckAgain() {
    return getFieldByClass(DoNotCheckAgain.class);
  }

  public Addressverification getAddressverification() {
    return getFieldByClass(Addressverification.class);
  }
}
