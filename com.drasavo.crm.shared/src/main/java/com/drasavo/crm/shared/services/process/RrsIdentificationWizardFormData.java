/*
 * Holds the state of an RRS identification wizard. It keeps one customer number, the name, first
 * name, birthdate and address, the hitlist request and response with a generation counter, a
 * parameter bean, card type, product id, current and previous payment type, a business
 * relationship type, and several flags. Bean properties are plain fields whose
 * @BsiCaseBeanProperty accessors only return or assign them. Result, no-hit, message and marker
 * values live in inner value-field classes, and a single-column table holds KO criteria; each is
 * reached through a getter that calls getFieldByClass with its class.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsBusinessRelationShipType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsCardType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistInput;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistOutput;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Form data for the RRS identification wizard. It extends AbstractZalvovioFormData rather than
 * AbstractFormData directly. It holds the same kind of hitlist state as the GWG check form data,
 * plus card, payment and business relationship data.
 */
public class RrsIdentificationWizardFormData extends AbstractZalvovioFormData {

  /**
   * Fixed serialization version; changing it makes previously serialized instances fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Primitive flags such as this one, personMode, addressDataRequired and hrFlag start as false,
   * so a new instance cannot tell an unset flag from an explicit false.
   */
  private boolean m_bankGuaranteeAvailable;

  private String m_clientId;
  private String m_businessCase;
  private Long m_caseNr;
  /**
   * Unlike the GWG check form data, this class keeps no separate person, company or advisor
   * numbers; this single boxed Long is null until set.
   */
  private Long m_customerNr;
  private RrsCardType m_cardType;
  private String m_legalForm;
  private Date m_birthdate;
  private String m_street;
  private String m_zipCode;
  private String m_city;
  private Long m_countryUid;
  private String m_name;
  private String m_firstName;

  private RrsGetHitlistInput m_rrsGetHitlistInput;
  private RrsGetHitlistOutput m_rrsGetHitlistOutput;
  /**
   * Starts at 0 on a new instance; it is only stored here, and setRrsHitlistGeneration replaces
   * the value rather than adding to it.
   */
  private int m_rrsHitlistGeneration;
  private String m_dip;
  /**
   * Typed as the IRrsParameterBean interface, so any implementation can be stored; the setter
   * keeps the passed reference as is.
   */
  private IRrsParameterBean m_parameterBean;

  private boolean m_personMode;
  private boolean m_addressDataRequired;
  /**
   * Previous and current payment type are two independent strings; setPaymentType does not move
   * the old value into previousPaymentType, so keeping the earlier value there is up to the
   * caller.
   */
  private String m_previousPaymentType;
  private String m_paymentType;

  private String m_productId;

  private RrsBusinessRelationShipType m_rrsBusinessRelationshipType;

  private boolean m_hrFlag;

  @BsiCaseBeanProperty
  public String getLegalForm() {
    return m_legalForm;
  }

  @BsiCaseBeanProperty
  public void setLegalForm(String legalForm) {
    m_legalForm = legalForm;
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
  public boolean isPersonMode() {
    return m_personMode;
  }

  @BsiCaseBeanProperty
  public void setPersonMode(boolean personMode) {
    m_personMode = personMode;
  }

  @BsiCaseBeanProperty
  public boolean isAddressDataRequired() {
    return m_addressDataRequired;
  }

  @BsiCaseBeanProperty
  public void setAddressDataRequired(boolean addressDataRequired) {
    m_addressDataRequired = addressDataRequired;
  }

  @BsiCaseBeanProperty
  public boolean isHrFlag() {
    return m_hrFlag;
  }

  @BsiCaseBeanProperty
  public void setHrFlag(boolean hrFlag) {
    m_hrFlag = hrFlag;
  }

  @BsiCaseBeanProperty
  public Long getCountryUid() {
    return m_countryUid;
  }

  @BsiCaseBeanProperty
  public void setCountryUid(Long countryUid) {
    m_countryUid = countryUid;
  }

  @BsiCaseBeanProperty
  public IRrsParameterBean getParameterBean() {
    return m_parameterBean;
  }

  @BsiCaseBeanProperty
  public void setParameterBean(IRrsParameterBean parameterBean) {
    m_parameterBean = parameterBean;
  }

  @BsiCaseBeanProperty
  public RrsGetHitlistOutput getRrsGetHitlistOutput() {
    return m_rrsGetHitlistOutput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistOutput(RrsGetHitlistOutput rrsGetHitlistOutput) {
    m_rrsGetHitlistOutput = rrsGetHitlistOutput;
  }

  @BsiCaseBeanProperty
  public int getRrsHitlistGeneration() {
    return m_rrsHitlistGeneration;
  }

  @BsiCaseBeanProperty
  public void setRrsHitlistGeneration(int rrsHitlistGeneration) {
    m_rrsHitlistGeneration = rrsHitlistGeneration;
  }

  /**
   * Returns the stored mutable Date itself, so calling setTime on the result changes this form
   * data.
   */
  @BsiCaseBeanProperty
  public Date getBirthdate() {
    return m_birthdate;
  }

  @BsiCaseBeanProperty
  public void setBirthdate(Date birthdate) {
    m_birthdate = birthdate;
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
  public RrsCardType getCardType() {
    return m_cardType;
  }

  @BsiCaseBeanProperty
  public void setCardType(RrsCardType cardType) {
    m_cardType = cardType;
  }

  @BsiCaseBeanProperty
  public String getBusinessCase() {
    return m_businessCase;
  }

  @BsiCaseBeanProperty
  public void setBusinessCase(String businessCase) {
    m_businessCase = businessCase;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public String getDip() {
    return m_dip;
  }

  @BsiCaseBeanProperty
  public void setDip(String dip) {
    m_dip = dip;
  }

  @BsiCaseBeanProperty
  public boolean isBankGuaranteeAvailable() {
    return m_bankGuaranteeAvailable;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeAvailable(boolean bankGuaranteeAvailable) {
    m_bankGuaranteeAvailable = bankGuaranteeAvailable;
  }

  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  @BsiCaseBeanProperty
  public String getZipCode() {
    return m_zipCode;
  }

  @BsiCaseBeanProperty
  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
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
  public String getProductId() {
    return m_productId;
  }

  @BsiCaseBeanProperty
  public void setProductId(String productId) {
    m_productId = productId;
  }

  @BsiCaseBeanProperty
  public String getName() {
    return m_name;
  }

  @BsiCaseBeanProperty
  public void setName(String name) {
    m_name = name;
  }

  @BsiCaseBeanProperty
  public String getPaymentType() {
    return m_paymentType;
  }

  @BsiCaseBeanProperty
  public void setPaymentType(String paymentType) {
    m_paymentType = paymentType;
  }

  @BsiCaseBeanProperty
  public Long getCustomerNr() {
    return m_customerNr;
  }

  @BsiCaseBeanProperty
  public void setCustomerNr(Long customerNr) {
    m_customerNr = customerNr;
  }

  @BsiCaseBeanProperty
  public RrsGetHitlistInput getRrsGetHitlistInput() {
    return m_rrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public void setRrsGetHitlistInput(RrsGetHitlistInput rrsGetHitlistInput) {
    m_rrsGetHitlistInput = rrsGetHitlistInput;
  }

  @BsiCaseBeanProperty
  public RrsBusinessRelationShipType getRrsBusinessRelationshipType() {
    return m_rrsBusinessRelationshipType;
  }

  @BsiCaseBeanProperty
  public void setRrsBusinessRelationshipType(RrsBusinessRelationShipType rrsBusinessRelationshipType) {
    m_rrsBusinessRelationshipType = rrsBusinessRelationshipType;
  }

  @BsiCaseBeanProperty
  public String getPreviousPaymentType() {
    return m_previousPaymentType;
  }

  @BsiCaseBeanProperty
  public void setPreviousPaymentType(String previousPaymentType) {
    m_previousPaymentType = previousPaymentType;
  }

  public class TLBoniCheckMessage extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is an array of ExternalId arrays whose inner arrays may differ in length; the other
   * two results classes below use the same value type, and each of the three is followed by a
   * no-hit string field.
   */
  public class ZekResults extends AbstractValueFieldData<ExternalId[][]> {

    private static final long serialVersionUID = 1L;
  }

  public class NoZekHitForThisCustomer extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class DeltavistaResults extends AbstractValueFieldData<ExternalId[][]> {

    private static final long serialVersionUID = 1L;
  }

  public class NoDeltavistaHitForThisCustomer extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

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

  public class KoCriteriaMessage extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A one-column table of KO criteria strings; rows are kept by the AbstractTableFieldData base
   * through getValueInternal and setValueInternal, and this class only maps column 0 to typed
   * accessors.
   */
  public class KoCriteriaTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Reports one column, matching the single case handled in getValueAt and setValueAt; adding a
     * column means changing all three together.
     */
    public int getColumnCount() {
      return 1;
    }

    /**
     * Reads column 0 of the given row from the base storage and casts it to String, so a
     * non-String value stored there throws ClassCastException here.
     */
    public String getKoCriteria(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setKoCriteria(int row, String koCriteria) {
      setValueInternal(row, 0, koCriteria);
    }

    /**
     * Only column 0 is mapped: getValueAt(2, 0) returns getKoCriteria(2), while getValueAt(2, 1)
     * falls through the switch and returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getKoCriteria(row);
      }
      return null;
    }

    /**
     * Writes only column 0 and casts the value to String, so setValueAt(2, 0, "x") stores "x" in
     * row 2, a non-String value throws ClassCastException, and any other column index leaves the
     * table unchanged.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setKoCriteria(row, (String) value);
          break;
      }
    }
  }

  /**
   * Boxed Boolean value, so the field can hold true, false or null, and code reading it must
   * handle null before unboxing.
   */
  public class DoNotCheckAgain extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the message field held by this form data, looked up by its class; its String value is
   * read and written on that returned object.
   */
  public TLBoniCheckMessage getTLBoniCheckMessage() {
    return getFieldByClass(TLBoniCheckMessage.class);
  }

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

  public KoCriteriaMessage getKoCriteriaMessage() {
    return getFieldByClass(KoCriteriaMessage.class);
  }

  /**
   * Returns the held table field; its typed getKoCriteria and setKoCriteria take a row index to
   * read or change entries.
   */
  public KoCriteriaTable getKoCriteriaTable() {
    return getFieldByClass(KoCriteriaTable.class);
  }

  /**
   * Like the other field getters, this returns the object held for this class rather than a new
   * one, so values set on it stay in this form data.
   */
  public DoNotCheckAgain getDoNotCheckAgain() {
    return getFieldByClass(DoNotCheckAgain.class);
  }
}
