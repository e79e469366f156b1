/*
 * Holds a form's values as serializable data in three kinds of storage: plain bean properties
 * backed by m_ fields, single-value field data objects, and table field data objects. The
 * single-value and table objects are reached through accessors that look them up by class via the
 * inherited getFieldByClass. Table types keep their cells in the base class by row and column
 * index. Each table type pairs typed per-column accessors with getValueAt/setValueAt switches that
 * route a column number to them, so the switches, the accessors and getColumnCount must agree.
 * Bean properties and field data are separate stores, and nothing here copies values between them,
 * for example between clientId and the ClientID field.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Extends AbstractFormData, whose field lookup by class backs each getXxx() accessor for the
 * nested field data types; the m_ bean properties sit outside that lookup and are plain instance
 * members.
 */
public class View360DegreeFormData extends AbstractFormData {

  /**
   * Fixes the serialization id at 1L, so serialized instances are matched to this class by that
   * constant rather than by an id computed from its members.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Returns the value last passed to setClientId, or null if it was never set; it is independent
   * of the ClientID field data returned by getClientID.
   */
  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  /**
   * Stores the value exactly as given, with no trimming, validation or null check, so null and
   * empty strings pass through unchanged.
   */
  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  /**
   * Non-transient instance field, so it travels with the object when the form data is serialized,
   * like the other m_ fields.
   */
  private String m_clientId;

  /**
   * Uses a primitive long, so an unset person number reads as 0, not null; a caller cannot tell
   * "never set" from an explicit 0, unlike the Long properties further down.
   */
  @BsiCaseBeanProperty
  public long getPersonNr() {
    return m_personNr;
  }

  /**
   * Accepts any long value; no range check is made, so 0 and negative numbers are stored as given.
   */
  @BsiCaseBeanProperty
  public void setPersonNr(long personNr) {
    m_personNr = personNr;
  }

  private long m_personNr;

  /**
   * Backed by a primitive boolean, so it reads false until setDestructionInfoUpdated(true) is
   * called; there is no third "unknown" state.
   */
  @BsiCaseBeanProperty
  public boolean isDestructionInfoUpdated() {
    return m_destructionInfoUpdated;
  }

  @BsiCaseBeanProperty
  public void setDestructionInfoUpdated(boolean destructionInfoUpdated) {
    m_destructionInfoUpdated = destructionInfoUpdated;
  }

  private boolean m_destructionInfoUpdated;

  /**
   * Returns the topLevel string as last set, or null before any set; nothing here interprets or
   * checks its content.
   */
  @BsiCaseBeanProperty
  public String getTopLevel() {
    return m_topLevel;
  }

  @BsiCaseBeanProperty
  public void setTopLevel(String topLevel) {
    m_topLevel = topLevel;
  }

  private String m_topLevel;

  /**
   * The accountNo string, the Long accountNr property and the AccountNumber field data are three
   * separate values; setting any one leaves the other two unchanged.
   */
  @BsiCaseBeanProperty
  public String getAccountNo() {
    return m_accountNo;
  }

  @BsiCaseBeanProperty
  public void setAccountNo(String accountNo) {
    m_accountNo = accountNo;
  }

  private String m_accountNo;

  /**
   * Held apart from cardNo: writing bufferedCardNo does not touch cardNo, the Long cardNr or the
   * CardNumber field, and none of them is derived from it.
   */
  @BsiCaseBeanProperty
  public String getBufferedCardNo() {
    return m_bufferedCardNo;
  }

  @BsiCaseBeanProperty
  public void setBufferedCardNo(String bufferedCardNo) {
    m_bufferedCardNo = bufferedCardNo;
  }

  private String m_bufferedCardNo;

  /**
   * Plain string holder for the cardholder id; null until setCardholderId runs, with no link to
   * the cardholder name or salutation fields.
   */
  @BsiCaseBeanProperty
  public String getCardholderId() {
    return m_cardholderId;
  }

  @BsiCaseBeanProperty
  public void setCardholderId(String cardholderId) {
    m_cardholderId = cardholderId;
  }

  private String m_cardholderId;

  /**
   * cardNo (String), cardNr (Long) and the CardNumber field data each keep their own value, so
   * code reading one must not assume the others were filled in.
   */
  @BsiCaseBeanProperty
  public String getCardNo() {
    return m_cardNo;
  }

  @BsiCaseBeanProperty
  public void setCardNo(String cardNo) {
    m_cardNo = cardNo;
  }

  private String m_cardNo;

  /**
   * A boxed Long, so null means "not set" here; this per-form value is separate from the per-row
   * special-customer column (index 29) of the CaseInfo table.
   */
  @BsiCaseBeanProperty
  public Long getSpecialCustomer() {
    return m_specialCustomer;
  }

  /**
   * Accepts null, which resets the property to its unset state; no conversion or check happens on
   * the way in.
   */
  @BsiCaseBeanProperty
  public void setSpecialCustomer(Long specialCustomer) {
    m_specialCustomer = specialCustomer;
  }

  private Long m_specialCustomer;

  /**
   * Nullable numeric counterpart of the accountNo string; the two are not kept in sync by this
   * class.
   */
  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  private Long m_accountNr;

  /**
   * Nullable numeric counterpart of cardNo; as with accountNr, there is no sync between the
   * numeric and string forms.
   */
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  private Long m_cardNr;

  /**
   * Stores the client name as a single string; it is separate from the NameFiermenname and
   * VornnameKurzname field data, which hold their own values.
   */
  @BsiCaseBeanProperty
  public String getClientName() {
    return m_clientName;
  }

  @BsiCaseBeanProperty
  public void setClientName(String clientName) {
    m_clientName = clientName;
  }

  private String m_clientName;


  /**
   * Each field accessor delegates to getFieldByClass with its nested type's class and returns the
   * field data the base class holds for that type. Values are then read or written on that object,
   * e.g. getMCTLLeadingAccountName().getValue().
   */
  public MCTLLeadingAccountName getMCTLLeadingAccountName() {
    return getFieldByClass(MCTLLeadingAccountName.class);
  }

  public SalutationMainCustomer getSalutationMainCustomer() {
    return getFieldByClass(SalutationMainCustomer.class);
  }

  public NameFiermenname getNameFiermenname() {
    return getFieldByClass(NameFiermenname.class);
  }

  public VornnameKurzname getVornnameKurzname() {
    return getFieldByClass(VornnameKurzname.class);
  }

  /**
   * OpenDate is typed AbstractValueFieldData<Date>, so getOpenDate().getValue() yields a
   * java.util.Date or null.
   */
  public OpenDate getOpenDate() {
    return getFieldByClass(OpenDate.class);
  }

  public ACLCode getACLCode() {
    return getFieldByClass(ACLCode.class);
  }

  /**
   * The returned field carries a Double despite its name, so getValue() yields a number and
   * setValue expects a Double, not a Date.
   */
  public LastYearSellingDate getLastYearSellingDate() {
    return getFieldByClass(LastYearSellingDate.class);
  }

  public GreifenderStatus getGreifenderStatus() {
    return getFieldByClass(GreifenderStatus.class);
  }

  /**
   * Returns the ClientID field data, whose value is independent of the clientId bean property
   * above; the two can hold different strings.
   */
  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  /**
   * Returns the GlobelLimit field, whose value type is Double, so limits are held as
   * floating-point numbers.
   */
  public GlobelLimit getGlobelLimit() {
    return getFieldByClass(GlobelLimit.class);
  }

  /**
   * Returns the AccountNumber field data holding a String; this is not the same store as accountNo
   * or accountNr.
   */
  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public SalutationAccount getSalutationAccount() {
    return getFieldByClass(SalutationAccount.class);
  }

  public SurnameAccount getSurnameAccount() {
    return getFieldByClass(SurnameAccount.class);
  }

  public FirstnameAccount getFirstnameAccount() {
    return getFieldByClass(FirstnameAccount.class);
  }

  /**
   * Payment type is stored as free text (String), so no code list or numeric id is enforced at
   * this level.
   */
  public AccountPaymentType getAccountPaymentType() {
    return getFieldByClass(AccountPaymentType.class);
  }

  public AccountAmount getAccountAmount() {
    return getFieldByClass(AccountAmount.class);
  }

  public AccountSettlementType getAccountSettlementType() {
    return getFieldByClass(AccountSettlementType.class);
  }

  public AccountSettlementDay getAccountSettlementDay() {
    return getFieldByClass(AccountSettlementDay.class);
  }

  public AccountCurrency getAccountCurrency() {
    return getFieldByClass(AccountCurrency.class);
  }

  public AccountComputedStatus getAccountComputedStatus() {
    return getFieldByClass(AccountComputedStatus.class);
  }

  public AccountCustomerCategory getAccountCustomerCategory() {
    return getFieldByClass(AccountCustomerCategory.class);
  }

  public AccountOutstandingBalance getAccountOutstandingBalance() {
    return getFieldByClass(AccountOutstandingBalance.class);
  }

  public AccountBankNumber getAccountBankNumber() {
    return getFieldByClass(AccountBankNumber.class);
  }

  /**
   * Returns the CardNumber field data (String value), separate from the cardNo and cardNr bean
   * properties.
   */
  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public CardLimit getCardLimit() {
    return getFieldByClass(CardLimit.class);
  }

  public CashLimit getCashLimit() {
    return getFieldByClass(CashLimit.class);
  }

  public ExpiryDate getExpiryDate() {
    return getFieldByClass(ExpiryDate.class);
  }

  public Superprodukt getSuperprodukt() {
    return getFieldByClass(Superprodukt.class);
  }

  /**
   * ComputedStatus here belongs to the card group; AccountComputedStatus is a distinct type with
   * its own value, so each has its own accessor.
   */
  public ComputedStatus getComputedStatus() {
    return getFieldByClass(ComputedStatus.class);
  }

  public AtmDirectDebit getAtmDirectDebit() {
    return getFieldByClass(AtmDirectDebit.class);
  }

  public SalutationCardholder getSalutationCardholder() {
    return getFieldByClass(SalutationCardholder.class);
  }

  public CardholderFirstName getCardholderFirstName() {
    return getFieldByClass(CardholderFirstName.class);
  }

  /**
   * CardHolderLanguage holds a Long, so the language is stored as a number rather than as a text
   * code.
   */
  public CardHolderLanguage getCardHolderLanguage() {
    return getFieldByClass(CardHolderLanguage.class);
  }

  public CardholderSurname getCardholderSurname() {
    return getFieldByClass(CardholderSurname.class);
  }

  public MiddleName getMiddleName() {
    return getFieldByClass(MiddleName.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public Citizenship getCitizenship() {
    return getFieldByClass(Citizenship.class);
  }

  /**
   * Returns the table field data for cases; rows are then read by index through its typed getters,
   * e.g. getCaseInfo().getStatus(0) for the first row.
   */
  public CaseInfo getCaseInfo() {
    return getFieldByClass(CaseInfo.class);
  }

  /**
   * Returns the Rechnungen table field data, an eight-column table of dates, strings and Double
   * amounts.
   */
  public Rechnungen getRechnungen() {
    return getFieldByClass(Rechnungen.class);
  }

  /**
   * Addresses, AddressesFieldAccount and AddressesFieldCard share the same 16-column layout but
   * are distinct types, so each is fetched by its own class and holds its own rows.
   */
  public Addresses getAddresses() {
    return getFieldByClass(Addresses.class);
  }

  public AddressesFieldAccount getAddressesFieldAccount() {
    return getFieldByClass(AddressesFieldAccount.class);
  }

  public AddressesFieldCard getAddressesFieldCard() {
    return getFieldByClass(AddressesFieldCard.class);
  }

  /**
   * PhoneTable and EMailTable share a 6-column layout in which only column 2 differs, holding the
   * phone number or the e-mail string.
   */
  public PhoneTable getPhoneTable() {
    return getFieldByClass(PhoneTable.class);
  }

  public EMailTable getEMailTable() {
    return getFieldByClass(EMailTable.class);
  }


  /**
   * Declared as a non-static inner class, so each instance belongs to an enclosing
   * View360DegreeFormData; the type argument String fixes what getValue returns.
   */
  public class MCTLLeadingAccountName extends AbstractValueFieldData<String> {

    /**
     * Each nested field type carries its own serialization id, since each is a separately
     * serialized class.
     */
    private static final long serialVersionUID = 1L;
  }

  public class SalutationMainCustomer extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class NameFiermenname extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class VornnameKurzname extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A Date value field; getValue returns java.util.Date or null when nothing was set.
   */
  public class OpenDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ACLCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Value type is Double; a caller passing a Date to setValue would not compile against this
   * generic type.
   */
  public class LastYearSellingDate extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class GreifenderStatus extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ClientID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Double value field, like the other limit and amount fields, so amounts are not held as
   * BigDecimal here.
   */
  public class GlobelLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  // Account Number
  public class AccountNumber extends AbstractValueFieldData<String> {

    /**
     * Unlike the m_accountNo property, this value lives in the field data and is read via
     * getAccountNumber().getValue().
     */
    private static final long serialVersionUID = 1L;
  }

  public class SalutationAccount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class SurnameAccount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstnameAccount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountPaymentType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Amounts are held as Double, so arithmetic on them follows floating-point rounding.
   */
  public class AccountAmount extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountSettlementType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The settlement day is stored as a String, so no numeric range is checked at this level.
   */
  public class AccountSettlementDay extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountCurrency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountComputedStatus extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountCustomerCategory extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Outstanding balance uses Double like the other money fields; null means no value was set.
   */
  public class AccountOutstandingBalance extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountBankNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  // Card number
  public class CardNumber extends AbstractValueFieldData<String> {

    /**
     * Card number as text in the field data, kept apart from the m_cardNo and m_cardNr properties.
     */
    private static final long serialVersionUID = 1L;
  }

  public class CardLimit extends AbstractValueFieldData<Double> {

    /**
     * Card limit as Double; there is no check that it stays above or below the cash limit.
     */
    private static final long serialVersionUID = 1L;
  }

  public class CashLimit extends AbstractValueFieldData<Double> {

    /**
     * Cash limit as Double, independent of CardLimit; any relation between the two is left to
     * callers.
     */
    private static final long serialVersionUID = 1L;
  }

  public class ExpiryDate extends AbstractValueFieldData<Date> {

    /**
     * Expiry is a full Date value, so any day or time parts are kept as the caller sets them.
     */
    private static final long serialVersionUID = 1L;
  }

  public class Superprodukt extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ComputedStatus extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean wrapper, so the field has three states: null when unset, true or false once set.
   */
  public class AtmDirectDebit extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class SalutationCardholder extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CardholderFirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CardHolderLanguage extends AbstractValueFieldData<Long> {

    /**
     * Numeric language value (Long); a caller cannot store a language tag string here.
     */
    private static final long serialVersionUID = 1L;
  }

  public class CardholderSurname extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class MiddleName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Birthdate extends AbstractValueFieldData<Date> {

    /**
     * Birthdate as java.util.Date, with null meaning not set.
     */
    private static final long serialVersionUID = 1L;
  }

  public class Citizenship extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Table of cases with 30 columns addressed by index 0 to 29. Each column has a typed getter and
   * setter pair that casts on read, and getValueAt/setValueAt map the same indices to those pairs.
   */
  public class CaseInfo extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Reports 30 columns, one more than the highest index, 29, used below; adding a column means
     * raising this count and adding both switch cases and an accessor pair.
     */
    @Override
    public int getColumnCount() {
      return 30;
    }

    // nr
    public Long getCaseNr(int row) {
      // Reads cell (row, 0) from the base class's storage and casts it to Long; a cell holding any
      // other non-null type would throw ClassCastException here.
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Writes caseNr into column 0 of the given row; null is allowed and clears the cell.
     */
    public void setCaseNr(int row, Long caseNr) {
      setValueInternal(row, 0, caseNr);
    }

    // color
    public String getColor(int row) {
      // Columns 1 and 2 hold color and style strings per row; nothing here checks their format.
      return (String) getValueInternal(row, 1);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 1, color);
    }

    // style
    public String getStyle(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setStyle(int row, String style) {
      setValueInternal(row, 2, style);
    }

    // person nr
    public Long getPersonNr(int row) {
      // This per-row person number is a boxed Long in column 3, distinct from the form's primitive
      // personNr property.
      return (Long) getValueInternal(row, 3);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 3, personNr);
    }

    // company nr
    public Long getCompanyNr(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCompanyNr(int row, Long companyNr) {
      setValueInternal(row, 4, companyNr);
    }

    // process name
    public String getProzessAndName(int row) {
      // Column 5 is read as a String; the getter keeps the accessor name as declared.
      return (String) getValueInternal(row, 5);
    }

    public void setProzessAndName(int row, String prozessAndName) {
      setValueInternal(row, 5, prozessAndName);
    }

    // NodeName
    public String getNodeName(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setNodeName(int row, String nodeName) {
      setValueInternal(row, 6, nodeName);
    }

    // Process
    public Long getProcess(int row) {
      // Column 7 holds the process as a Long, while column 8 holds the case number as a String;
      // the two are typed differently.
      return (Long) getValueInternal(row, 7);
    }

    public void setProcess(int row, Long process) {
      setValueInternal(row, 7, process);
    }

    // Case no
    public String getCaseNo(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setCaseNo(int row, String caseNo) {
      setValueInternal(row, 8, caseNo);
    }

    // Parent Process
    public Long getParentProcess(int row) {
      // Parent process (column 9, Long) and parent case number (column 10, String) mirror the
      // layout of columns 7 and 8.
      return (Long) getValueInternal(row, 9);
    }

    public void setParentProcess(int row, Long parentProcess) {
      setValueInternal(row, 9, parentProcess);
    }

    // Parent Case no
    public String getParentCaseNo(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setParentCaseNo(int row, String parentCaseNo) {
      setValueInternal(row, 10, parentCaseNo);
    }

    // Channel
    public Long getChannel(int row) {
      // Channel is stored as a Long in column 11.
      return (Long) getValueInternal(row, 11);
    }

    public void setChannel(int row, Long Channel) {
      setValueInternal(row, 11, Channel);
    }

    // Case reasons
    public String getCaseReasons(int row) {
      // Case reasons are stored in column 12 as one String.
      return (String) getValueInternal(row, 12);
    }

    public void setCaseReasons(int row, String CaseReasons) {
      setValueInternal(row, 12, CaseReasons);
    }

    // status
    public Long getStatus(int row) {
      // Status (13), priority (14) and step (15) are each stored as Long values.
      return (Long) getValueInternal(row, 13);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 13, status);
    }

    // priority
    public Long getPriority(int row) {
      return (Long) getValueInternal(row, 14);
    }

    public void setPriority(int row, Long priority) {
      setValueInternal(row, 14, priority);
    }

    // Step
    public Long getStep(int row) {
      return (Long) getValueInternal(row, 15);
    }

    public void setStep(int row, Long step) {
      setValueInternal(row, 15, step);
    }

    // Responsible name
    public String getResponsibleName(int row) {
      // Column 16 holds the responsible name as a String.
      return (String) getValueInternal(row, 16);
    }

    public void setResponsibleName(int row, String responsibleName) {
      setValueInternal(row, 16, responsibleName);
    }

    // Creation date
    public Date getCreationDate(int row) {
      // Columns 17, 18, 19, 23 and 25 are the Date columns of this table; their getters cast to
      // java.util.Date.
      return (Date) getValueInternal(row, 17);
    }

    public void setCreationDate(int row, Date creationDate) {
      setValueInternal(row, 17, creationDate);
    }

    // Last change
    public Date getLastChange(int row) {
      return (Date) getValueInternal(row, 18);
    }

    public void setLastChange(int row, Date lastChange) {
      setValueInternal(row, 18, lastChange);
    }

    // Escalation date
    public Date getEscalationDate(int row) {
      return (Date) getValueInternal(row, 19);
    }

    public void setEscalationDate(int row, Date escalationDate) {
      setValueInternal(row, 19, escalationDate);
    }

    // Person display name
    public String getPersonDisplayName(int row) {
      // Display name of the person (column 20) is stored apart from the person number in column 3;
      // nothing keeps the two in step.
      return (String) getValueInternal(row, 20);
    }

    public void setPersonDisplayName(int row, String personDisplayName) {
      setValueInternal(row, 20, personDisplayName);
    }

    // Company code name
    public String getCompanyCodeName(int row) {
      return (String) getValueInternal(row, 21);
    }

    public void setCompanyCodeName(int row, String companyCodeName) {
      setValueInternal(row, 21, companyCodeName);
    }

    // remark
    public String getRemark(int row) {
      return (String) getValueInternal(row, 22);
    }

    public void setRemark(int row, String remark) {
      setValueInternal(row, 22, remark);
    }

    // due date
    public Date getDueDate(int row) {
      // Due date lives in column 23, between the remark (22) and the finishing user (24).
      return (Date) getValueInternal(row, 23);
    }

    public void setDueDate(int row, Date dueDate) {
      setValueInternal(row, 23, dueDate);
    }

    // finishing user
    public String getFinishingUser(int row) {
      return (String) getValueInternal(row, 24);
    }

    public void setFinishingUser(int row, String finishingUser) {
      setValueInternal(row, 24, finishingUser);
    }

    // Done when
    public Date getDoneWhen(int row) {
      return (Date) getValueInternal(row, 25);
    }

    public void setDoneWhen(int row, Date doneWhen) {
      setValueInternal(row, 25, doneWhen);
    }

    // Entity
    public String getEntity(int row) {
      // Columns 26 to 28 hold entity, agent and opening user as Strings.
      return (String) getValueInternal(row, 26);
    }

    public void setEntity(int row, String entity) {
      setValueInternal(row, 26, entity);
    }

    // Agent under control
    public String getAgentUnderControl(int row) {
      return (String) getValueInternal(row, 27);
    }

    public void setAgentUnderControl(int row, String agentUnderControl) {
      setValueInternal(row, 27, agentUnderControl);
    }

    // Opening user
    public String getOpeningUser(int row) {
      return (String) getValueInternal(row, 28);
    }

    public void setOpeningUser(int row, String openingUser) {
      setValueInternal(row, 28, openingUser);
    }

    // Special customer
    public Long getSpecialCustomer(int row) {
      // Per-row special customer in column 29, the last index; the enclosing form's
      // getSpecialCustomer() without a row argument reads a different store.
      return (Long) getValueInternal(row, 29);
    }

    public void setSpecialCustomer(int row, Long specialCustomer) {
      setValueInternal(row, 29, specialCustomer);
    }

    /**
     * Maps a column index to its typed getter. For example, getValueAt(2, 13) calls getStatus(2),
     * which reads cell (2, 13) and returns a Long or null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      // The case order must match the index each accessor passes to getValueInternal, or reads
      // through this method would return the wrong column.
      switch (column) {
        case 0:
          return getCaseNr(row);
        case 1:
          return getColor(row);
        case 2:
          return getStyle(row);
        case 3:
          return getPersonNr(row);
        case 4:
          return getCompanyNr(row);
        case 5:
          return getProzessAndName(row);
        case 6:
          return getNodeName(row);
        case 7:
          return getProcess(row);
        case 8:
          return getCaseNo(row);
        case 9:
          return getParentProcess(row);
        case 10:
          return getParentCaseNo(row);
        case 11:
          return getChannel(row);
        case 12:
          return getCaseReasons(row);
        case 13:
          return getStatus(row);
        case 14:
          return getPriority(row);
        case 15:
          return getStep(row);
        case 16:
          return getResponsibleName(row);
        case 17:
          return getCreationDate(row);
        case 18:
          return getLastChange(row);
        case 19:
          return getEscalationDate(row);
        case 20:
          return getPersonDisplayName(row);
        case 21:
          return getCompanyCodeName(row);
        case 22:
          return getRemark(row);
        case 23:
          return getDueDate(row);
        case 24:
          return getFinishingUser(row);
        case 25:
          return getDoneWhen(row);
        case 26:
          return getEntity(row);
        case 27:
          return getAgentUnderControl(row);
        case 28:
          return getOpeningUser(row);
        case 29:
          return getSpecialCustomer(row);
        // Any index outside 0 to 29 yields null rather than an exception, so a caller cannot tell
        // an empty cell from an unknown column by the result.
        default:
          return null;
      }
    }

    /**
     * Routes a value to the typed setter for its column. setValueAt(0, 13, 5L) ends in
     * setStatus(0, 5L), which stores 5 at cell (0, 13). A value of the wrong type, such as a
     * String for column 13, throws ClassCastException at the cast, while null passes any cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // There is no default case, so a column index outside 0 to 29 is ignored and nothing is
      // written.
      switch (column) {
        case 0:
          // The cast happens before the setter runs, so a failed cast leaves the cell unchanged.
          setCaseNr(row, (Long) value);
          break;
        case 1:
          setColor(row, (String) value);
          break;
        case 2:
          setStyle(row, (String) value);
          break;
        case 3:
          setPersonNr(row, (Long) value);
          break;
        case 4:
          setCompanyNr(row, (Long) value);
          break;
        case 5:
          setProzessAndName(row, (String) value);
          break;
        case 6:
          setNodeName(row, (String) value);
          break;
        case 7:
          setProcess(row, (Long) value);
          break;
        case 8:
          setCaseNo(row, (String) value);
          break;
        case 9:
          setParentProcess(row, (Long) value);
          break;
        case 10:
          setParentCaseNo(row, (String) value);
          break;
        case 11:
          setChannel(row, (Long) value);
          break;
        case 12:
          setCaseReasons(row, (String) value);
          break;
        case 13:
          setStatus(row, (Long) value);
          break;
        case 14:
          setPriority(row, (Long) value);
          break;
        case 15:
          setStep(row, (Long) value);
          break;
        case 16:
          setResponsibleName(row, (String) value);
          break;
        case 17:
          setCreationDate(row, (Date) value);
          break;
        case 18:
          setLastChange(row, (Date) value);
          break;
        case 19:
          setEscalationDate(row, (Date) value);
          break;
        case 20:
          setPersonDisplayName(row, (String) value);
          break;
        case 21:
          setCompanyCodeName(row, (String) value);
          break;
        case 22:
          setRemark(row, (String) value);
          break;
        case 23:
          setDueDate(row, (Date) value);
          break;
        case 24:
          setFinishingUser(row, (String) value);
          break;
        case 25:
          setDoneWhen(row, (Date) value);
          break;
        case 26:
          setEntity(row, (String) value);
          break;
        case 27:
          setAgentUnderControl(row, (String) value);
          break;
        case 28:
          setOpeningUser(row, (String) value);
          break;
        case 29:
          // The last column (29) is a Long; after it the switch ends, with no further columns
          // handled.
          setSpecialCustomer(row, (Long) value);
          break;
      }
    }
  }

  /**
   * Statement table with 8 columns (0 to 7): dates at 0 and 6, strings at 1, 2 and 5, and Double
   * amounts at 3, 4 and 7.
   */
  public class Rechnungen extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must equal one more than the highest index, 7, used by the accessors and switches below.
      return 8;
    }

    // cycle date
    public Date getCycleDate(int row) {
      // Cycle date in column 0 is read as java.util.Date; null when the cell is empty.
      return (Date) getValueInternal(row, 0);
    }

    public void setCycleDate(int row, Date cycleDate) {
      setValueInternal(row, 0, cycleDate);
    }

    // stmtCycle
    public String getStmtCycle(int row) {
      // The statement cycle in column 1 is a String, kept apart from the cycle date in column 0.
      return (String) getValueInternal(row, 1);
    }

    public void setStmtCycle(int row, String stmtCycle) {
      setValueInternal(row, 1, stmtCycle);
    }

    // currency
    public String getCurrency(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setCurrency(int row, String currency) {
      setValueInternal(row, 2, currency);
    }

    // balance
    public Double getBalance(int row) {
      // Balance (3), due amount (4) and delinquent balance (7) are Double values, each nullable.
      return (Double) getValueInternal(row, 3);
    }

    public void setBalance(int row, Double balance) {
      setValueInternal(row, 3, balance);
    }

    // due amount
    public Double getDueAmount(int row) {
      return (Double) getValueInternal(row, 4);
    }

    public void setDueAmount(int row, Double dueAmount) {
      setValueInternal(row, 4, dueAmount);
    }

    // payment type description
    public String getPaymentTypeDescription(int row) {
      // Column 5 holds the payment type as descriptive text rather than as a number.
      return (String) getValueInternal(row, 5);
    }

    public void setPaymentTypeDescription(int row, String paymentTypeDescription) {
      setValueInternal(row, 5, paymentTypeDescription);
    }

    // payable until
    public Date getPayableUntil(int row) {
      // Payable-until date in column 6; there is no check that it falls after the cycle date.
      return (Date) getValueInternal(row, 6);
    }

    public void setPayableUntil(int row, Date payableUntil) {
      setValueInternal(row, 6, payableUntil);
    }

    // delinquent balance
    public Double getDelinquentBalance(int row) {
      return (Double) getValueInternal(row, 7);
    }

    public void setDelinquentBalance(int row, Double delinquentBalance) {
      setValueInternal(row, 7, delinquentBalance);
    }

    /**
     * Same routing as in CaseInfo: getValueAt(1, 3) calls getBalance(1) and returns a Double or
     * null; indices outside 0 to 7 give null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCycleDate(row);
        case 1:
          return getStmtCycle(row);
        case 2:
          return getCurrency(row);
        case 3:
          return getBalance(row);
        case 4:
          return getDueAmount(row);
        case 5:
          return getPaymentTypeDescription(row);
        case 6:
          return getPayableUntil(row);
        case 7:
          return getDelinquentBalance(row);
        default:
          return null;
      }
    }

    /**
     * Casts value to the column's type before storing; a mismatched type throws
     * ClassCastException, and an unknown index falls through every case and writes nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // The cases must follow the same index order as the accessors so that reads and writes hit
      // the same cells.
      switch (column) {
        case 0:
          setCycleDate(row, (Date) value);
          break;
        case 1:
          setStmtCycle(row, (String) value);
          break;
        case 2:
          setCurrency(row, (String) value);
          break;
        case 3:
          setBalance(row, (Double) value);
          break;
        case 4:
          setDueAmount(row, (Double) value);
          break;
        case 5:
          setPaymentTypeDescription(row, (String) value);
          break;
        case 6:
          setPayableUntil(row, (Date) value);
          break;
        case 7:
          setDelinquentBalance(row, (Double) value);
          break;
      }
    }
  }

  /**
   * Address table with 16 columns (0 to 15). Each typed accessor pair reads or writes one fixed
   * index, and getValueAt/setValueAt dispatch on the same indices.
   */
  public class Addresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Sixteen columns, matching indices 0 to 15 used below.
      return 16;
    }

    // color
    public String getColor(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 0, color);
    }

    // icon
    public String getIcon(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setIcon(int row, String icon) {
      setValueInternal(row, 1, icon);
    }

    // address type nr
    public Long getTypeNr(int row) {
      // Column 2 holds the address type as a Long number and column 4 as a String; both exist side
      // by side and are not derived from each other.
      return (Long) getValueInternal(row, 2);
    }

    public void setTypeNr(int row, Long typeNr) {
      setValueInternal(row, 2, typeNr);
    }

    // person
    public Long getPersonNr(int row) {
      // The person number sits in column 3 here, whereas in the phone and e-mail tables it is
      // column 0.
      return (Long) getValueInternal(row, 3);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 3, personNr);
    }

    // address-type
    public String getAddressType(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setAddressType(int row, String addressType) {
      setValueInternal(row, 4, addressType);
    }

    // mainaddress
    public Boolean getMainAddress(int row) {
      // Main-address flag as Boolean, so null, true and false are all possible; nothing limits how
      // many rows are marked true.
      return (Boolean) getValueInternal(row, 5);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 5, mainAddress);
    }

    // belongsTo
    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 6, belongsTo);
    }

    // address
    public String getAddress(int row) {
      // Address text (7), zip code (8), city (9) and country (10) are separate String columns,
      // with no format check.
      return (String) getValueInternal(row, 7);
    }

    public void setAddress(int row, String address) {
      setValueInternal(row, 7, address);
    }

    // zip code
    public String getZipCode(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setZipCode(int row, String zipCode) {
      setValueInternal(row, 8, zipCode);
    }

    // city
    public String getCity(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setCity(int row, String city) {
      setValueInternal(row, 9, city);
    }

    // country
    public String getCountry(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 10, country);
    }

    // temporary
    public Boolean getTemporary(int row) {
      // Temporary flag as a nullable Boolean in column 11.
      return (Boolean) getValueInternal(row, 11);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 11, temporary);
    }

    // valid from
    public Date getValidFrom(int row) {
      // Valid-from (12) and valid-until (13) are independent Date cells; no check that from
      // precedes until.
      return (Date) getValueInternal(row, 12);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 12, validFrom);
    }

    // valid until
    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 13);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 13, validUntil);
    }

    // inherited
    public Boolean getInherited(int row) {
      // Inherited flag (14) and the inherited-from text (15) are stored separately; setting one
      // does not set the other.
      return (Boolean) getValueInternal(row, 14);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, 14, inherited);
    }

    // inherited from
    public String getInheritedFrom(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setInheritedFrom(int row, String inheritedFrom) {
      setValueInternal(row, 15, inheritedFrom);
    }

    /**
     * getValueAt(0, 9) returns getCity(0); indices outside 0 to 15 give null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getColor(row);
        case 1:
          return getIcon(row);
        case 2:
          return getTypeNr(row);
        case 3:
          return getPersonNr(row);
        case 4:
          return getAddressType(row);
        case 5:
          return getMainAddress(row);
        case 6:
          return getBelongsTo(row);
        case 7:
          return getAddress(row);
        case 8:
          return getZipCode(row);
        case 9:
          return getCity(row);
        case 10:
          return getCountry(row);
        case 11:
          return getTemporary(row);
        case 12:
          return getValidFrom(row);
        case 13:
          return getValidUntil(row);
        case 14:
          return getInherited(row);
        case 15:
          return getInheritedFrom(row);
        default:
          return null;
      }
    }

    /**
     * Same casting rules as the other tables: wrong types throw ClassCastException, null clears a
     * cell, unknown indices are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setColor(row, (String) value);
          break;
        case 1:
          setIcon(row, (String) value);
          break;
        case 2:
          setTypeNr(row, (Long) value);
          break;
        case 3:
          setPersonNr(row, (Long) value);
          break;
        case 4:
          setAddressType(row, (String) value);
          break;
        case 5:
          setMainAddress(row, (Boolean) value);
          break;
        case 6:
          setBelongsTo(row, (String) value);
          break;
        case 7:
          setAddress(row, (String) value);
          break;
        case 8:
          setZipCode(row, (String) value);
          break;
        case 9:
          setCity(row, (String) value);
          break;
        case 10:
          setCountry(row, (String) value);
          break;
        case 11:
          setTemporary(row, (Boolean) value);
          break;
        case 12:
          setValidFrom(row, (Date) value);
          break;
        case 13:
          setValidUntil(row, (Date) value);
          break;
        case 14:
          setInherited(row, (Boolean) value);
          break;
        case 15:
          setInheritedFrom(row, (String) value);
          break;
      }
    }
  }

  /**
   * Same 16-column layout and accessor names as Addresses, but a separate type with its own rows;
   * copying between them has to go cell by cell.
   */
  public class AddressesFieldAccount extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Kept equal to the Addresses count; the two layouts are maintained separately, so a change
      // to one must be repeated here if they are to stay alike.
      return 16;
    }

    // color
    public String getColor(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 0, color);
    }

    // icon
    public String getIcon(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setIcon(int row, String icon) {
      setValueInternal(row, 1, icon);
    }

    // address type nr
    public Long getTypeNr(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setTypeNr(int row, Long typeNr) {
      setValueInternal(row, 2, typeNr);
    }

    // person
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 3, personNr);
    }

    // address-type
    public String getAddressType(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setAddressType(int row, String addressType) {
      setValueInternal(row, 4, addressType);
    }

    // mainaddress
    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 5, mainAddress);
    }

    // belongsTo
    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 6, belongsTo);
    }

    // address
    public String getAddress(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setAddress(int row, String address) {
      setValueInternal(row, 7, address);
    }

    // zip code
    public String getZipCode(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setZipCode(int row, String zipCode) {
      setValueInternal(row, 8, zipCode);
    }

    // city
    public String getCity(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setCity(int row, String city) {
      setValueInternal(row, 9, city);
    }

    // country
    public String getCountry(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 10, country);
    }

    // temporary
    public Boolean getTemporary(int row) {
      return (Boolean) getValueInternal(row, 11);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 11, temporary);
    }

    // valid from
    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 12);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 12, validFrom);
    }

    // valid until
    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 13);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 13, validUntil);
    }

    // inherited
    public Boolean getInherited(int row) {
      return (Boolean) getValueInternal(row, 14);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, 14, inherited);
    }

    // inherited from
    public String getInheritedFrom(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setInheritedFrom(int row, String inheritedFrom) {
      setValueInternal(row, 15, inheritedFrom);
    }

    /**
     * Dispatches indices 0 to 15 exactly as Addresses does; anything else returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getColor(row);
        case 1:
          return getIcon(row);
        case 2:
          return getTypeNr(row);
        case 3:
          return getPersonNr(row);
        case 4:
          return getAddressType(row);
        case 5:
          return getMainAddress(row);
        case 6:
          return getBelongsTo(row);
        case 7:
          return getAddress(row);
        case 8:
          return getZipCode(row);
        case 9:
          return getCity(row);
        case 10:
          return getCountry(row);
        case 11:
          return getTemporary(row);
        case 12:
          return getValidFrom(row);
        case 13:
          return getValidUntil(row);
        case 14:
          return getInherited(row);
        case 15:
          return getInheritedFrom(row);
        default:
          return null;
      }
    }

    /**
     * Writes by index with the same casts as Addresses; an index outside 0 to 15 is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setColor(row, (String) value);
          break;
        case 1:
          setIcon(row, (String) value);
          break;
        case 2:
          setTypeNr(row, (Long) value);
          break;
        case 3:
          setPersonNr(row, (Long) value);
          break;
        case 4:
          setAddressType(row, (String) value);
          break;
        case 5:
          setMainAddress(row, (Boolean) value);
          break;
        case 6:
          setBelongsTo(row, (String) value);
          break;
        case 7:
          setAddress(row, (String) value);
          break;
        case 8:
          setZipCode(row, (String) value);
          break;
        case 9:
          setCity(row, (String) value);
          break;
        case 10:
          setCountry(row, (String) value);
          break;
        case 11:
          setTemporary(row, (Boolean) value);
          break;
        case 12:
          setValidFrom(row, (Date) value);
          break;
        case 13:
          setValidUntil(row, (Date) value);
          break;
        case 14:
          setInherited(row, (Boolean) value);
          break;
        case 15:
          setInheritedFrom(row, (String) value);
          break;
      }
    }
  }

  /**
   * Third copy of the 16-column address layout, held as its own field data type and fetched by
   * getAddressesFieldCard.
   */
  public class AddressesFieldCard extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must stay at 16 to match the indices used by this type's accessors.
      return 16;
    }

    // color
    public String getColor(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 0, color);
    }

    // icon
    public String getIcon(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setIcon(int row, String icon) {
      setValueInternal(row, 1, icon);
    }

    // address type nr
    public Long getTypeNr(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setTypeNr(int row, Long typeNr) {
      setValueInternal(row, 2, typeNr);
    }

    // person
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 3, personNr);
    }

    // address-type
    public String getAddressType(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setAddressType(int row, String addressType) {
      setValueInternal(row, 4, addressType);
    }

    // mainaddress
    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 5, mainAddress);
    }

    // belongsTo
    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 6, belongsTo);
    }

    // address
    public String getAddress(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setAddress(int row, String address) {
      setValueInternal(row, 7, address);
    }

    // zip code
    public String getZipCode(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setZipCode(int row, String zipCode) {
      setValueInternal(row, 8, zipCode);
    }

    // city
    public String getCity(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setCity(int row, String city) {
      setValueInternal(row, 9, city);
    }

    // country
    public String getCountry(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 10, country);
    }

    // temporary
    public Boolean getTemporary(int row) {
      return (Boolean) getValueInternal(row, 11);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 11, temporary);
    }

    // valid from
    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 12);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 12, validFrom);
    }

    // valid until
    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 13);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 13, validUntil);
    }

    // inherited
    public Boolean getInherited(int row) {
      return (Boolean) getValueInternal(row, 14);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, 14, inherited);
    }

    // inherited from
    public String getInheritedFrom(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setInheritedFrom(int row, String inheritedFrom) {
      setValueInternal(row, 15, inheritedFrom);
    }

    /**
     * Same mapping from index to getter as the other address tables; an unknown column returns
     * null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getColor(row);
        case 1:
          return getIcon(row);
        case 2:
          return getTypeNr(row);
        case 3:
          return getPersonNr(row);
        case 4:
          return getAddressType(row);
        case 5:
          return getMainAddress(row);
        case 6:
          return getBelongsTo(row);
        case 7:
          return getAddress(row);
        case 8:
          return getZipCode(row);
        case 9:
          return getCity(row);
        case 10:
          return getCountry(row);
        case 11:
          return getTemporary(row);
        case 12:
          return getValidFrom(row);
        case 13:
          return getValidUntil(row);
        case 14:
          return getInherited(row);
        case 15:
          return getInheritedFrom(row);
        default:
          return null;
      }
    }

    /**
     * Casts and stores per column like the other address tables; unknown indices leave the row
     * unchanged.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setColor(row, (String) value);
          break;
        case 1:
          setIcon(row, (String) value);
          break;
        case 2:
          setTypeNr(row, (Long) value);
          break;
        case 3:
          setPersonNr(row, (Long) value);
          break;
        case 4:
          setAddressType(row, (String) value);
          break;
        case 5:
          setMainAddress(row, (Boolean) value);
          break;
        case 6:
          setBelongsTo(row, (String) value);
          break;
        case 7:
          setAddress(row, (String) value);
          break;
        case 8:
          setZipCode(row, (String) value);
          break;
        case 9:
          setCity(row, (String) value);
          break;
        case 10:
          setCountry(row, (String) value);
          break;
        case 11:
          setTemporary(row, (Boolean) value);
          break;
        case 12:
          setValidFrom(row, (Date) value);
          break;
        case 13:
          setValidUntil(row, (Date) value);
          break;
        case 14:
          setInherited(row, (Boolean) value);
          break;
        case 15:
          setInheritedFrom(row, (String) value);
          break;
      }
    }
  }

  /**
   * Phone table with 6 columns: person number (0, Long), active flag (1, Boolean), number (2,
   * String), type (3, Long), belongs-to (4) and person name (5) as Strings.
   */
  public class PhoneTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Six columns, matching indices 0 to 5 below.
      return 6;
    }

    // person number
    public Long getPersonNr(int row) {
      // The person number is the first column here, unlike the address tables.
      return (Long) getValueInternal(row, 0);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 0, personNr);
    }

    // active
    public Boolean getActive(int row) {
      // Active is a nullable Boolean, so a row may carry no active state at all.
      return (Boolean) getValueInternal(row, 1);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 1, active);
    }

    // Phone Number
    public String getPhoneNumber(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setPhoneNumber(int row, String phoneNumber) {
      setValueInternal(row, 2, phoneNumber);
    }

    // type
    public Long getType(int row) {
      // Phone type is stored as a Long number, not as text.
      return (Long) getValueInternal(row, 3);
    }

    public void setType(int row, Long type) {
      setValueInternal(row, 3, type);
    }

    // belongs to
    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 4, belongsTo);
    }

    // person name
    public String getPersonName(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setPersonName(int row, String personName) {
      setValueInternal(row, 5, personName);
    }

    /**
     * getValueAt(0, 2) returns getPhoneNumber(0); indices above 5 or below 0 return null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPersonNr(row);
        case 1:
          return getActive(row);
        case 2:
          return getPhoneNumber(row);
        case 3:
          return getType(row);
        case 4:
          return getBelongsTo(row);
        case 5:
          return getPersonName(row);
        default:
          return null;
      }
    }

    /**
     * A wrong value type for a column throws ClassCastException at the cast; unknown indices are
     * ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPersonNr(row, (Long) value);
          break;
        case 1:
          setActive(row, (Boolean) value);
          break;
        case 2:
          setPhoneNumber(row, (String) value);
          break;
        case 3:
          setType(row, (Long) value);
          break;
        case 4:
          setBelongsTo(row, (String) value);
          break;
        case 5:
          setPersonName(row, (String) value);
          break;
      }
    }
  }

  /**
   * Same 6-column layout as PhoneTable, with the e-mail address in column 2 in place of the phone
   * number.
   */
  public class EMailTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Six columns, indices 0 to 5, as in PhoneTable.
      return 6;
    }

    // person number
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 0, personNr);
    }

    // active
    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 1, active);
    }

    // EMail
    public String getEMail(int row) {
      // The e-mail address is stored as a plain String with no format check.
      return (String) getValueInternal(row, 2);
    }

    public void setEMail(int row, String eMail) {
      setValueInternal(row, 2, eMail);
    }

    // type
    public Long getType(int row) {
      // E-mail type as Long in column 3, like the phone type.
      return (Long) getValueInternal(row, 3);
    }

    public void setType(int row, Long type) {
      setValueInternal(row, 3, type);
    }

    // belongs to
    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 4, belongsTo);
    }

    // person name
    public String getPersonName(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setPersonName(int row, String personName) {
      setValueInternal(row, 5, personName);
    }

    /**
     * Dispatches indices 0 to 5 to the typed getters; other indices give null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPersonNr(row);
        case 1:
          return getActive(row);
        case 2:
          return getEMail(row);
        case 3:
          return getType(row);
        case 4:
          return getBelongsTo(row);
        case 5:
          return getPersonName(row);
        default:
          return null;
      }
    }

    /**
     * Routes writes to the typed setters; for example setValueAt(0, 1, Boolean.TRUE) sets the
     * active flag of row 0.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPersonNr(row, (Long) value);
          break;
        case 1:
          setActive(row, (Boolean) value);
          break;
        case 2:
          setEMail(row, (String) value);
          break;
        case 3:
          setType(row, (Long) value);
          break;
        case 4:
          setBelongsTo(row, (String) value);
          break;
        case 5:
          // Column 5 is the last one handled; beyond it the switch ends without writing.
          setPersonName(row, (String) value);
          break;
      }
    }
  }
}
