/*
 * Carries the data of one workflow step form in two separate kinds of state. Member fields marked
 * with BsiCaseBeanProperty hold identifiers such as client, currency, product line and step uid.
 * Nested value field data classes hold the form's field values and are fetched through the
 * inherited getFieldByClass. Setting a bean property such as currencyID does not change the
 * Currency field data, and the reverse also holds. Instances are annotated for JAXB as an XML root
 * element and carry a fixed serialVersionUID for Java serialization.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.productswitch;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InformationStepFormData extends AbstractZalvovioFormData {

  /**
   * Java serialization rejects a stream whose stored value differs from this one, so changing it
   * makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Bean state kept outside the field data: these members are read and written only through the
   * annotated getters and setters below, never through getFieldByClass.
   */
  private Long m_stepUid;
  private String m_cardSchemes;

  private String m_superproductID;
  private String m_productLine;
  private String m_clientID;
  private String m_cucatID;
  private String m_currencyID;
  private String m_paymentType;


  /**
   * Public no-argument constructor, which JAXB needs in order to create the object when
   * unmarshalling the XML root element.
   */
  public InformationStepFormData() {
  }

  @BsiCaseBeanProperty
  public String getClientID() {
    return m_clientID;
  }

  @BsiCaseBeanProperty
  public void setClientID(String m_clientId) {
    this.m_clientID = m_clientId;
  }

  @BsiCaseBeanProperty
  public String getCucatID() {
    return m_cucatID;
  }

  @BsiCaseBeanProperty
  public void setCucatID(String m_cucatID) {
    // The parameter has the same name as the field, so the this qualifier is what makes the
    // assignment reach the field; without it the parameter would be assigned to itself and the
    // field would stay unchanged. The same holds in setCurrencyID and setPaymentType.
    this.m_cucatID = m_cucatID;
  }

  @BsiCaseBeanProperty
  public String getCurrencyID() {
    return m_currencyID;
  }

  @BsiCaseBeanProperty
  public void setCurrencyID(String m_currencyID) {
    this.m_currencyID = m_currencyID;
  }

  @BsiCaseBeanProperty
  public String getCardSchemes() {
    return m_cardSchemes;
  }

  @BsiCaseBeanProperty
  public String getSuperproductID() {
    return m_superproductID;
  }

  @BsiCaseBeanProperty
  public void setSuperproductID(String superproductID) {
    this.m_superproductID = superproductID;
  }

  @BsiCaseBeanProperty
  public String getProductLine() {
    return m_productLine;
  }

  @BsiCaseBeanProperty
  public void setProductLine(String productLine) {
    this.m_productLine = productLine;
  }

  @BsiCaseBeanProperty
  public Long getStepUid() {
    return m_stepUid;
  }

  @BsiCaseBeanProperty
  public void setStepUid(Long stepUid) {
    this.m_stepUid = stepUid;
  }

  @BsiCaseBeanProperty
  public String getPaymentType() {
    return m_paymentType;
  }

  @BsiCaseBeanProperty
  public void setPaymentType(String m_paymentType) {
    this.m_paymentType = m_paymentType;
  }

  /**
   * Each field data accessor follows one pattern: it returns the instance of its nested class held
   * by this form data, looked up by class through the inherited getFieldByClass. A value is read
   * with a call such as getCurrency().getValue() and changed on the returned object.
   */
  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  /**
   * Declared as a non-static inner class, like every field data class here, so each instance
   * belongs to one enclosing InformationStepFormData and cannot be created without it.
   */
  public class CustomerCategory extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public class Currency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public BusinessProduct getBusinessProduct() {
    return getFieldByClass(BusinessProduct.class);
  }

  /**
   * The value type is the imported Businessproduct class from the web service consumer package,
   * not this nested BusinessProduct class; the two names differ only in the case of one letter.
   */
  public class BusinessProduct extends AbstractValueFieldData<Businessproduct> {

    private static final long serialVersionUID = 1L;

  }

  public ProductID getProductID() {
    return getFieldByClass(ProductID.class);
  }

  public class ProductID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public CardSchema getCardSchema() {
    return getFieldByClass(CardSchema.class);
  }

  public class CardSchema extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public SettlementType getSettlementType() {
    return getFieldByClass(SettlementType.class);
  }

  public class SettlementType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public ManualStep getManualStep() {
    return getFieldByClass(ManualStep.class);
  }

  public class ManualStep extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public ChooseProductSwitch getChooseProductSwitch() {
    return getFieldByClass(ChooseProductSwitch.class);
  }

  public class ChooseProductSwitch extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public SwitchInfo getSwitchInfo() {
    return getFieldByClass(SwitchInfo.class);
  }

  public class SwitchInfo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }

  public class IBANNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public IBANNumberDebit getIBANNumberDebit() {
    return getFieldByClass(IBANNumberDebit.class);
  }

  public class IBANNumberDebit extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public StandinDebitMonthlyLimit getStandinDebitMonthlyLimit() {
    return getFieldByClass(StandinDebitMonthlyLimit.class);
  }

  public class StandinDebitMonthlyLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public StandinDebitDailyLimit getStandinDebitDailyLimit() {
    return getFieldByClass(StandinDebitDailyLimit.class);
  }

  public class StandinDebitDailyLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public StandinDebitDailyCashLimit getStandinDebitDailyCashLimit() {
    return getFieldByClass(StandinDebitDailyCashLimit.class);
  }

  public class StandinDebitDailyCashLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public StandinDebitMonthlyCashLimit getStandinDebitMonthlyCashLimit() {
    return getFieldByClass(StandinDebitMonthlyCashLimit.class);
  }

  public class StandinDebitMonthlyCashLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public BankDidVSB getBankDidVSB() {
    return getFieldByClass(BankDidVSB.class);
  }

  public class BankDidVSB extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public PaymentMethod getPaymentMethod() {
    return getFieldByClass(PaymentMethod.class);
  }

  public class PaymentMethod extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
  
  /**
   * The accessor name ends in Field, unlike the other accessors in this class, so callers must use
   * getAddressChangeLabelField to reach AddressChangeLabel.
   */
  public AddressChangeLabel getAddressChangeLabelField() {
    return getFieldByClass(AddressChangeLabel.class);
  }

  public class AddressChangeLabel extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
  
  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public class Address extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public BalanceTransfer getBalanceTransfer() {
    return getFieldByClass(BalanceTransfer.class);
  }

  public class BalanceTransfer extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public Request getRequest() {
    return getFieldByClass(Request.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public NoBamRequired getNoBamRequired() {
    return getFieldByClass(NoBamRequired.class);
  }

  public class Request extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Comment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class NoBamRequired extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

}
