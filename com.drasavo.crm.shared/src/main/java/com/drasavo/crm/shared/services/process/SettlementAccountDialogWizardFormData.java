/*
 * Gathers the values of a settlement account wizard. Plain bean properties carry context such as
 * product, company and customer identifiers, the card schema and three bank guarantee flags. Value
 * field data carry what the dialog edits: display type, info sheet choices, payment method and
 * bank details, statement shipment type and the bank guarantee details. The class only stores
 * values and applies no rules between them. Its three flags and its many field values are all set
 * independently.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

@SuppressWarnings("serial")
public class SettlementAccountDialogWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The String and Long properties stay null until set, unlike the primitive boolean flags below.
   */
  private String m_superproductId;

  /**
   * Primitive booleans default to false and can never be null. The three guarantee flags are
   * separate fields, and nothing here keeps them mutually exclusive, so all three can be true at
   * once.
   */
  private boolean m_bankGuaranteeMandatory;

  private boolean m_bankGuaranteeOptional;

  private boolean m_bankGuaranteeInherited;

  private String m_companyClientId;

  private String m_cardSchema;

  /**
   * Company number is a Long, while companyClientId is a String, so they are two separate
   * identifiers set by their own setters.
   */
  private Long m_companyNr;

  private String m_customerCategory;

  @BsiCaseBeanProperty
  public String getSuperproductId() {
    return m_superproductId;
  }

  @BsiCaseBeanProperty
  public void setSuperproductId(String superproductId) {
    this.m_superproductId = superproductId;
  }

  @BsiCaseBeanProperty
  public boolean isBankGuaranteeMandatory() {
    return m_bankGuaranteeMandatory;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeMandatory(boolean bankGuaranteeMandatory) {
    this.m_bankGuaranteeMandatory = bankGuaranteeMandatory;
  }

  @BsiCaseBeanProperty
  public boolean isBankGuaranteeOptional() {
    return m_bankGuaranteeOptional;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeOptional(boolean bankGuaranteeOptional) {
    this.m_bankGuaranteeOptional = bankGuaranteeOptional;
  }

  @BsiCaseBeanProperty
  public boolean isBankGuaranteeInherited() {
    return m_bankGuaranteeInherited;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeInherited(boolean bankGuaranteeInherited) {
    this.m_bankGuaranteeInherited = bankGuaranteeInherited;
  }

  @BsiCaseBeanProperty
  public String getCompanyClientId() {
    return m_companyClientId;
  }

  @BsiCaseBeanProperty
  public void setCompanyClientId(String companyClientId) {
    this.m_companyClientId = companyClientId;
  }

  @BsiCaseBeanProperty
  public String getCardSchema() {
    return m_cardSchema;
  }

  @BsiCaseBeanProperty
  public void setCardSchema(String cardSchema) {
    this.m_cardSchema = cardSchema;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public String getCustomerCategory() {
    return m_customerCategory;
  }

  @BsiCaseBeanProperty
  public void setCustomerCategory(String customerCategory) {
    this.m_customerCategory = customerCategory;
  }

  /**
   * Each field getter returns the nested field data instance held for that class, and values are
   * read or written on the returned object.
   */
  public DisplayType getDisplayType() {
    return getFieldByClass(DisplayType.class);
  }

  public InfoSheetRequestedForSingleDisplay getInfoSheetRequestedForSingleDisplay() {
    return getFieldByClass(InfoSheetRequestedForSingleDisplay.class);
  }

  public InfoSheetRequested getInfoSheetRequested() {
    return getFieldByClass(InfoSheetRequested.class);
  }

  public PaymentMethod getPaymentMethod() {
    return getFieldByClass(PaymentMethod.class);
  }

  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }

  public PayerId getPayerId() {
    return getFieldByClass(PayerId.class);
  }

  public PayerIidBranch getPayerIidBranch() {
    return getFieldByClass(PayerIidBranch.class);
  }

  public BankAccountNumber getBankAccountNumber() {
    return getFieldByClass(BankAccountNumber.class);
  }

  public ShipmentTypeStatement getShipmentTypeStatement() {
    return getFieldByClass(ShipmentTypeStatement.class);
  }

  public BankGuaranteeAvailable getBankGuaranteeAvailable() {
    return getFieldByClass(BankGuaranteeAvailable.class);
  }

  public BankGuaranteeRegisterdOnAccount getBankGuaranteeRegisterdOnAccount() {
    return getFieldByClass(BankGuaranteeRegisterdOnAccount.class);
  }

  public BankGuaranteeAmount getBankGuaranteeAmount() {
    return getFieldByClass(BankGuaranteeAmount.class);
  }

  public BankGuaranteeCurrency getBankGuaranteeCurrency() {
    return getFieldByClass(BankGuaranteeCurrency.class);
  }

  public AmountInCHF getAmountInCHF() {
    return getFieldByClass(AmountInCHF.class);
  }

  public BankGuaranteeChecked getBankGuaranteeChecked() {
    return getFieldByClass(BankGuaranteeChecked.class);
  }

  public GuaranteeValidUntil getGuaranteeValidUntil() {
    return getFieldByClass(GuaranteeValidUntil.class);
  }

  public BankGuaranteeNr getBankGuaranteeNr() {
    return getFieldByClass(BankGuaranteeNr.class);
  }

  public BankGuaranteeHolders getBankGuaranteeHolders() {
    return getFieldByClass(BankGuaranteeHolders.class);
  }

  /**
   * Display type is held as a Long, not as an enum or String.
   */
  public class DisplayType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Boolean field data can hold null as well as true or false, unlike the primitive flag
   * properties above. The single-display and general info sheet values are kept in two separate
   * fields.
   */
  public class InfoSheetRequestedForSingleDisplay extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class InfoSheetRequested extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Payment method, IBAN, payer id and bank account number are all free Strings, and no format or
   * consistency check is made here.
   */
  public class PaymentMethod extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class IBANNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class PayerId extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * The branch is a Long, while PayerId is a String, so the two are set through different value
   * types.
   */
  public class PayerIidBranch extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class BankAccountNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class ShipmentTypeStatement extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Availability of a guarantee is a nullable Boolean. It is not tied to the
   * BankGuaranteeMandatory, Optional or Inherited properties in this class.
   */
  public class BankGuaranteeAvailable extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class BankGuaranteeRegisterdOnAccount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * The amount is a Double, and its currency is kept in BankGuaranteeCurrency. Nothing here
   * derives AmountInCHF from the amount and currency, so each of the three is set on its own.
   */
  public class BankGuaranteeAmount extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public class BankGuaranteeCurrency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class AmountInCHF extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public class BankGuaranteeChecked extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Validity end is a java.util.Date, which carries a time part as well as the day.
   */
  public class GuaranteeValidUntil extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class BankGuaranteeNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * All holders are stored in one String value rather than as a list or table.
   */
  public class BankGuaranteeHolders extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
}
