/*
 * Carries the data of a customer-editing workflow step as a Scout form data object: plain
 * configuration properties on the outer class, plus one nested holder per form field. The
 * configuration properties are the person number, disabled address types, salutation text, catalog
 * filter, supplementary address and a set of mandatory, visible and could-be flags. Each sits in a
 * private field behind an annotated getter and setter pair. Each field accessor fetches its nested
 * holder through the inherited getFieldByClass lookup. Three nested table holders share one
 * 18-column address layout and map column indexes to typed cell accessors in both directions. The
 * accessors shown only store and return values; the only checks are the casts in the table
 * dispatch methods.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.process.AbstractCustomerReferenceNumberBoxData;
import com.drasavo.crm.shared.services.process.zalvovio.AddressBean;
import com.drasavo.crm.shared.services.wsconsumer.Catalog2ServiceFilter;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * The unchecked suppression is placed on the class, so it covers the whole class body, including
 * every nested holder and table class declared further down.
 */
@SuppressWarnings("unchecked")
public class EditCustomerBaseStepFormData extends AbstractZalvovioFormData {
  /**
   * A fixed serial version keeps already serialized instances readable after compatible edits;
   * every nested holder declares its own constant with the same value for the same reason.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Boxed Long, so it is null until setPersonNr is called; readers must allow for the unset case
   * rather than expect zero.
   */
  private Long m_personNr;
  /**
   * Stored as the array reference passed to the setter, and the getter hands back that same
   * reference, so a caller that writes into the returned array changes what this form data holds;
   * null until set.
   */
  private Long[] m_disabledAddressTypes;
  /**
   * Primitive flag, false by default. It is stored apart from m_bankGuaranteeOptional, so the two
   * can both be true or both false at once; any rule tying them together lives in code that reads
   * them.
   */
  private boolean m_bankGuaranteeMandatory;
  /**
   * Text form of the salutation, kept apart from the Salutation holder, which carries a Long;
   * nothing here keeps the two in step, and the text is null until set.
   */
  private String m_salutationText;
  /**
   * Primitive flag, false until set; see the note on m_bankGuaranteeMandatory about how the two
   * flags relate.
   */
  private boolean m_bankGuaranteeOptional;
  /**
   * Catalog filter object kept by reference exactly as passed in; the accessor names use the same
   * spelling as this field, so callers must match it.
   */
  private Catalog2ServiceFilter m_catalogSerivceFilter;
  /**
   * Address bean kept by reference, so edits made to the bean after setting it, or through the
   * bean returned by the getter, are visible here without another set call.
   */
  private AddressBean m_supplementaryCustomerAddress;
  /**
   * Primitive visibility flag for the supplementary customer box, false unless a setter turns it
   * on.
   */
  private boolean m_supplementaryCustomerBoxVisible;
  /**
   * Primitive flag, false by default; read back through canHaveAlternativeRecipient rather than an
   * is-prefixed getter.
   */
  private boolean m_canHaveAlternativeRecipient;
  /**
   * Boxed Long, so null means no value was set, which keeps an unset state apart from any type
   * code.
   */
  private Long m_addressTypeOverriddenValue;
  /**
   * Primitive flag, false by default, so the address type is not mandatory unless a setter says
   * so.
   */
  private boolean m_addressTypeMandatory;
  /**
   * Primitive flag with a could-prefixed getter; false by default.
   */
  private boolean m_couldBeTemporaryAddress;
  /**
   * Primitive flag with a could-prefixed getter; false by default.
   */
  private boolean m_couldBeMainAddress;
  /**
   * Primitive visibility flag for the main address check box, false until set.
   */
  private boolean m_mainAddressCheckBoxVisible;
  /**
   * Backs the isCityFieldMandatory and setCityFieldMandatory pair; the field name keeps the is
   * prefix while the setter drops it.
   */
  private boolean m_isCityFieldMandatory;

  /**
   * Only delegates to the superclass constructor; no property is given a value here, so primitive
   * flags start false and object properties start null.
   */
  public EditCustomerBaseStepFormData() {
    super();
  }

  /**
   * Each annotated pair in this block exposes one private field to the case-bean handling marked
   * by BsiCaseBeanProperty; the getter returns the field and the setter assigns it, with no check,
   * copy or conversion.
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * Accepts null and stores it as is, returning the person number to the unset state.
   */
  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  /**
   * Returns the stored bean instance itself rather than a copy made here, so changes to the
   * returned bean alter this form data's state.
   */
  @BsiCaseBeanProperty
  public AddressBean getSupplementaryCustomerAddress() {
    return m_supplementaryCustomerAddress;
  }

  @BsiCaseBeanProperty
  public void setSupplementaryCustomerAddress(AddressBean supplementaryCustomerAddress) {
    m_supplementaryCustomerAddress = supplementaryCustomerAddress;
  }

  /**
   * Standard is-prefixed boolean getter over the primitive visibility flag.
   */
  @BsiCaseBeanProperty
  public boolean isSupplementaryCustomerBoxVisible() {
    return m_supplementaryCustomerBoxVisible;
  }

  @BsiCaseBeanProperty
  public void setSupplementaryCustomerBoxVisible(boolean supplementaryCustomerBoxVisible) {
    m_supplementaryCustomerBoxVisible = supplementaryCustomerBoxVisible;
  }

  /**
   * The getter name has no get or is prefix, so it must be called by this exact name; the setter
   * keeps the usual set prefix.
   */
  @BsiCaseBeanProperty
  public boolean canHaveAlternativeRecipient() {
    return m_canHaveAlternativeRecipient;
  }

  @BsiCaseBeanProperty
  public void setCanHaveAlternativeRecipient(boolean canHaveAlternativeRecipient) {
    m_canHaveAlternativeRecipient = canHaveAlternativeRecipient;
  }

  /**
   * Returns null until a value is set, since the backing field is a boxed Long; callers that unbox
   * it without a null check will fail on the unset case.
   */
  @BsiCaseBeanProperty
  public Long getAddressTypeOverriddenValue() {
    return m_addressTypeOverriddenValue;
  }

  @BsiCaseBeanProperty
  public void setAddressTypeOverriddenValue(Long addressTypeOverriddenValue) {
    m_addressTypeOverriddenValue = addressTypeOverriddenValue;
  }

  /**
   * Returns the primitive flag, false unless setAddressTypeMandatory(true) was called.
   */
  @BsiCaseBeanProperty
  public boolean isAddressTypeMandatory() {
    return m_addressTypeMandatory;
  }

  @BsiCaseBeanProperty
  public void setAddressTypeMandatory(boolean addressTypeMandatory) {
    m_addressTypeMandatory = addressTypeMandatory;
  }

  /**
   * Like canHaveAlternativeRecipient, this getter lacks the usual prefix and pairs with a
   * set-prefixed setter.
   */
  @BsiCaseBeanProperty
  public boolean couldBeTemporaryAddress() {
    return m_couldBeTemporaryAddress;
  }

  @BsiCaseBeanProperty
  public void setCouldBeTemporaryAddress(boolean couldBeTemporaryAddress) {
    m_couldBeTemporaryAddress = couldBeTemporaryAddress;
  }

  /**
   * Same naming pattern as couldBeTemporaryAddress, reading its own independent flag.
   */
  @BsiCaseBeanProperty
  public boolean couldBeMainAddress() {
    return m_couldBeMainAddress;
  }

  @BsiCaseBeanProperty
  public void setCouldBeMainAddress(boolean couldBeMainAddress) {
    m_couldBeMainAddress = couldBeMainAddress;
  }

  /**
   * Returns the visibility flag for the main address check box; it is stored apart from
   * couldBeMainAddress and not derived from it.
   */
  @BsiCaseBeanProperty
  public boolean isMainAddressCheckBoxVisible() {
    return m_mainAddressCheckBoxVisible;
  }

  @BsiCaseBeanProperty
  public void setMainAddressCheckBoxVisible(boolean mainAddressCheckBoxVisible) {
    m_mainAddressCheckBoxVisible = mainAddressCheckBoxVisible;
  }

  /**
   * Reads m_isCityFieldMandatory; the pair is named without the is in the setter, so look for
   * setCityFieldMandatory when tracing writes.
   */
  @BsiCaseBeanProperty
  public boolean isCityFieldMandatory() {
    return m_isCityFieldMandatory;
  }

  @BsiCaseBeanProperty
  public void setCityFieldMandatory(boolean isCityFieldMandatory) {
    m_isCityFieldMandatory = isCityFieldMandatory;
  }

  /**
   * Returns the stored array reference directly; a null result means no array was ever set, while
   * an empty array means one was set with no entries.
   */
  @BsiCaseBeanProperty
  public Long[] getDisabledAddressTypes() {
    return m_disabledAddressTypes;
  }

  /**
   * Stores the caller's array without copying it here, so later writes to that array by the caller
   * show up through the getter.
   */
  @BsiCaseBeanProperty
  public void setDisabledAddressTypes(Long[] disabledAddressTypes) {
    m_disabledAddressTypes = disabledAddressTypes;
  }

  /**
   * Returns the primitive flag alone, without looking at the optional flag.
   */
  @BsiCaseBeanProperty
  public boolean isBankGuaranteeMandatory() {
    return m_bankGuaranteeMandatory;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeMandatory(boolean bankGuaranteeMandatory) {
    m_bankGuaranteeMandatory = bankGuaranteeMandatory;
  }

  /**
   * Returns the salutation text exactly as last set, or null.
   */
  @BsiCaseBeanProperty
  public String getSalutationText() {
    return m_salutationText;
  }

  @BsiCaseBeanProperty
  public void setSalutationText(String stringValue) {
    m_salutationText = stringValue;
  }

  /**
   * Independent of isBankGuaranteeMandatory; both are read and written separately.
   */
  @BsiCaseBeanProperty
  public boolean isBankGuaranteeOptional() {
    return m_bankGuaranteeOptional;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeOptional(boolean bankGuaranteeOptional) {
    m_bankGuaranteeOptional = bankGuaranteeOptional;
  }

  /**
   * Returns the filter object as stored, or null when none was set.
   */
  @BsiCaseBeanProperty
  public Catalog2ServiceFilter getCatalogSerivceFilter() {
    return m_catalogSerivceFilter;
  }

  @BsiCaseBeanProperty
  public void setCatalogSerivceFilter(Catalog2ServiceFilter catalogSerivceFilter) {
    m_catalogSerivceFilter = catalogSerivceFilter;
  }

  /**
   * From here to getShipmentTypeCard each accessor returns the nested holder for one class through
   * the inherited getFieldByClass lookup; none keeps a field of its own, so every call goes
   * through that lookup.
   */
  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public MiddleName getMiddleName() {
    return getFieldByClass(MiddleName.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public EmbosserLine1 getEmbosserLine1() {
    return getFieldByClass(EmbosserLine1.class);
  }

  public EmbosserLine2 getEmbosserLine2() {
    return getFieldByClass(EmbosserLine2.class);
  }

  /**
   * The Birthdate holder carries a java.util.Date value.
   */
  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public CivilStatus getCivilStatus() {
    return getFieldByClass(CivilStatus.class);
  }

  public Sensitive getSensitive() {
    return getFieldByClass(Sensitive.class);
  }

  public EmbossingLine getEmbossingLine() {
    return getFieldByClass(EmbossingLine.class);
  }

  public PersonCategory getPersonCategory() {
    return getFieldByClass(PersonCategory.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Nationality getNationality() {
    return getFieldByClass(Nationality.class);
  }

  public Hometown getHometown() {
    return getFieldByClass(Hometown.class);
  }

  public ResidencePermit getResidencePermit() {
    return getFieldByClass(ResidencePermit.class);
  }

  public ResidencePermitSince getResidencePermitSince() {
    return getFieldByClass(ResidencePermitSince.class);
  }

  public DomicileCountry getDomicileCountry() {
    return getFieldByClass(DomicileCountry.class);
  }

  /**
   * Both global limit holders carry Double values, so an absent limit is null rather than zero.
   */
  public GlobalLimitIssuer getGlobalLimitIssuer() {
    return getFieldByClass(GlobalLimitIssuer.class);
  }

  public GlobalLimitCustomer getGlobalLimitCustomer() {
    return getFieldByClass(GlobalLimitCustomer.class);
  }

  /**
   * Returns a box data holder built on AbstractCustomerReferenceNumberBoxData rather than a
   * single-value holder, so its contents follow that base class.
   */
  public CustomerReferenceNumber getCustomerReferenceNumber() {
    return getFieldByClass(CustomerReferenceNumber.class);
  }

  public ABPBNummer getABPBNummer() {
    return getFieldByClass(ABPBNummer.class);
  }

  /**
   * AddressesChanged carries an Integer, not a Boolean.
   */
  public AddressesChanged getAddressesChanged() {
    return getFieldByClass(AddressesChanged.class);
  }

  /**
   * The three table accessors return three distinct holder classes that share one column layout,
   * each looked up by its own class.
   */
  public Addresses getAddresses() {
    return getFieldByClass(Addresses.class);
  }

  public AccountAddressesTable getAccountAddressesTable() {
    return getFieldByClass(AccountAddressesTable.class);
  }

  public CardAddressesTable getCardAddressesTable() {
    return getFieldByClass(CardAddressesTable.class);
  }

  public Privatenumber1 getPrivatenumber1() {
    return getFieldByClass(Privatenumber1.class);
  }

  public Privatenumber2 getPrivatenumber2() {
    return getFieldByClass(Privatenumber2.class);
  }

  public CompanyNumber getCompanyNumber() {
    return getFieldByClass(CompanyNumber.class);
  }

  public DirectDialing getDirectDialing() {
    return getFieldByClass(DirectDialing.class);
  }

  public FaxNumber getFaxNumber() {
    return getFieldByClass(FaxNumber.class);
  }

  public Mobile getMobile() {
    return getFieldByClass(Mobile.class);
  }

  public EMail1 getEMail1() {
    return getFieldByClass(EMail1.class);
  }

  public EMail2 getEMail2() {
    return getFieldByClass(EMail2.class);
  }

  public EMail3 getEMail3() {
    return getFieldByClass(EMail3.class);
  }

  public PreferredContactMethod getPreferredContactMethod() {
    return getFieldByClass(PreferredContactMethod.class);
  }

  public PhoneBan getPhoneBan() {
    return getFieldByClass(PhoneBan.class);
  }

  public EMailBan getEMailBan() {
    return getFieldByClass(EMailBan.class);
  }

  public NoStatementSupplement getNoStatementSupplement() {
    return getFieldByClass(NoStatementSupplement.class);
  }

  public Profession getProfession() {
    return getFieldByClass(Profession.class);
  }

  public Employer getEmployer() {
    return getFieldByClass(Employer.class);
  }

  public EmployedSince getEmployedSince() {
    return getFieldByClass(EmployedSince.class);
  }

  public EmploymentLevel getEmploymentLevel() {
    return getFieldByClass(EmploymentLevel.class);
  }

  public YearlyIncome getYearlyIncome() {
    return getFieldByClass(YearlyIncome.class);
  }

  public RentalHome getRentalHome() {
    return getFieldByClass(RentalHome.class);
  }

  public MonthlyHousingCosts getMonthlyHousingCosts() {
    return getFieldByClass(MonthlyHousingCosts.class);
  }

  public Wealth getWealth() {
    return getFieldByClass(Wealth.class);
  }

  public BankRelation getBankRelation() {
    return getFieldByClass(BankRelation.class);
  }

  public BankWealth getBankWealth() {
    return getFieldByClass(BankWealth.class);
  }

  public BankEntries getBankEntries() {
    return getFieldByClass(BankEntries.class);
  }

  public BankEntryFrequency getBankEntryFrequency() {
    return getFieldByClass(BankEntryFrequency.class);
  }

  public BankEntryAmount getBankEntryAmount() {
    return getFieldByClass(BankEntryAmount.class);
  }

  public BankOverdraws getBankOverdraws() {
    return getFieldByClass(BankOverdraws.class);
  }

  public BankOverdrawTimes getBankOverdrawTimes() {
    return getFieldByClass(BankOverdrawTimes.class);
  }

  public BankComments getBankComments() {
    return getFieldByClass(BankComments.class);
  }

  /**
   * The bank detail holders from here down to getAccountOwner have debit counterparts further down
   * with the same value types.
   */
  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }

  public BCNumber getBCNumber() {
    return getFieldByClass(BCNumber.class);
  }

  public BCNumberBranch getBCNumberBranch() {
    return getFieldByClass(BCNumberBranch.class);
  }

  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public AccountOwner getAccountOwner() {
    return getFieldByClass(AccountOwner.class);
  }

  /**
   * BankCreditDebitCheck is a Boolean holder; the holders after it carry the debit side, so
   * reading only the first group misses those values.
   */
  public BankCreditDebitCheck getBankCreditDebitCheck() {
    return getFieldByClass(BankCreditDebitCheck.class);
  }

  public IBANNumberDebit getIBANNumberDebit() {
    return getFieldByClass(IBANNumberDebit.class);
  }

  public BCNumberDebit getBCNumberDebit() {
    return getFieldByClass(BCNumberDebit.class);
  }

  public BCNumberBranchDebit getBCNumberBranchDebit() {
    return getFieldByClass(BCNumberBranchDebit.class);
  }

  public AccountNumberDebit getAccountNumberDebit() {
    return getFieldByClass(AccountNumberDebit.class);
  }

  public AccountOwnerDebit getAccountOwnerDebit() {
    return getFieldByClass(AccountOwnerDebit.class);
  }

  /**
   * The bank guarantee holders from here to getBankGuaranteeHolders sit beside the outer mandatory
   * and optional guarantee flags but are separate objects.
   */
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
   * The two shipment type holders both carry String values.
   */
  public ShipmentTypePIN getShipmentTypePIN() {
    return getFieldByClass(ShipmentTypePIN.class);
  }

  public ShipmentTypeCard getShipmentTypeCard() {
    return getFieldByClass(ShipmentTypeCard.class);
  }

  /**
   * Nested holders are non-static inner classes, so each instance belongs to an enclosing form
   * data instance. The type argument fixes the value type the holder carries: a Long here, while
   * the outer m_salutationText stays a String.
   */
  public class Salutation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * String holder with an explicit empty constructor that does the same as the implicit one the
   * Long holders rely on.
   */
  public class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Title() {
    }
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public FirstName() {
    }
  }

  public class MiddleName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public MiddleName() {
    }
  }

  public class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public LastName() {
    }
  }

  public class EmbosserLine1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public EmbosserLine1() {
    }
  }

  public class EmbosserLine2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public EmbosserLine2() {
    }
  }

  /**
   * Date holder; the value is a java.util.Date object.
   */
  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public Birthdate() {
    }
  }

  /**
   * Long holder with no explicit constructor, so the compiler-supplied no-argument constructor is
   * used.
   */
  public class CivilStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holder; the boxed type allows null as a third state besides true and false.
   */
  public class Sensitive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public Sensitive() {
    }
  }

  public class EmbossingLine extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public EmbossingLine() {
    }
  }

  /**
   * Long holder, like CivilStatus, Language, Nationality, ResidencePermit and DomicileCountry.
   */
  public class PersonCategory extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Nationality extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Hometown extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Hometown() {
    }
  }

  public class ResidencePermit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ResidencePermitSince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public ResidencePermitSince() {
    }
  }

  public class DomicileCountry extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Double holder, so an amount written here is stored as a floating-point value.
   */
  public class GlobalLimitIssuer extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public GlobalLimitIssuer() {
    }
  }

  public class GlobalLimitCustomer extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public GlobalLimitCustomer() {
    }
  }

  /**
   * Adds nothing beyond its serial version and empty constructor; all of its structure comes from
   * AbstractCustomerReferenceNumberBoxData.
   */
  public class CustomerReferenceNumber extends AbstractCustomerReferenceNumberBoxData {
    private static final long serialVersionUID = 1L;

    public CustomerReferenceNumber() {
    }
  }

  public class ABPBNummer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ABPBNummer() {
    }
  }

  /**
   * Integer holder, so readers receive a count-like number rather than a true or false flag.
   */
  public class AddressesChanged extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;

    public AddressesChanged() {
    }
  }

  /**
   * Table holder for addresses with 18 columns. Typed cell accessors cover each column, and
   * getValueAt and setValueAt dispatch by index to those accessors. Layout: 0 address type, 1 main
   * address, 2 belongs to, 3 street, 4 city, 5 country, 6 additional name, 7 temporary, 8 valid
   * from, 9 valid until, 10 inherited, 11 inherited from, 12 color, 13 use alternative address
   * fields, 14 salutation, 15 first name, 16 middle name, 17 last name.
   */
  public class Addresses extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;
    /**
     * Client id for this table, stored apart from the row data and reached through its own
     * annotated accessors.
     */
    private String m_clientID;

    @BsiCaseBeanProperty
    public String getClientID() {
      return m_clientID;
    }

    @BsiCaseBeanProperty
    public void setClientID(String clientID) {
      m_clientID = clientID;
    }

    /**
     * The count must match the column indexes 0 to 17 used by the accessors and by both switch
     * statements; adding a column means raising this count and adding a case to each switch.
     */
    @Override
    public int getColumnCount() {
      return 18;
    }

    /**
     * Each typed accessor reads or writes one cell through the inherited getValueInternal and
     * setValueInternal and casts to the column type; a cell holding another type throws
     * ClassCastException on read.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAddressType(int row, Long addressType) {
      setValueInternal(row, 0, addressType);
    }

    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 1, mainAddress);
    }

    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 2, belongsTo);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setStreet(int row, String street) {
      setValueInternal(row, 3, street);
    }

    /**
     * City is a Long while country in column 5 is a String, so the two location columns carry
     * different value types.
     */
    public Long getCity(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCity(int row, Long city) {
      setValueInternal(row, 4, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 5, country);
    }

    public String getAdditionalName(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setAdditionalName(int row, String additionalName) {
      setValueInternal(row, 6, additionalName);
    }

    /**
     * Temporary, like main address and inherited, is a boxed Boolean, so a cell can also hold
     * null.
     */
    public Boolean getTemporary(int row) {
      return (Boolean) getValueInternal(row, 7);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 7, temporary);
    }

    /**
     * Columns 8 and 9 both hold Date values; nothing here checks that valid from comes before
     * valid until.
     */
    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 8, validFrom);
    }

    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 9);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 9, validUntil);
    }

    public Boolean getInherited(int row) {
      return (Boolean) getValueInternal(row, 10);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, 10, inherited);
    }

    /**
     * Column 11 is a String, while column 10 holds the Boolean inherited flag it goes with.
     */
    public String getInheritedFrom(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setInheritedFrom(int row, String inheritedFrom) {
      setValueInternal(row, 11, inheritedFrom);
    }

    public String getColor(int row) {
      return (String) getValueInternal(row, 12);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 12, color);
    }

    public Boolean getUseAlternativeAddressFields(int row) {
      return (Boolean) getValueInternal(row, 13);
    }

    public void setUseAlternativeAddressFields(int row, Boolean useAlternativeAddressFields) {
      setValueInternal(row, 13, useAlternativeAddressFields);
    }

    /**
     * Columns 14 to 17 repeat the outer salutation and name fields per row, again as Long for
     * salutation and String for the names.
     */
    public Long getSalutation(int row) {
      return (Long) getValueInternal(row, 14);
    }

    public void setSalutation(int row, Long salutation) {
      setValueInternal(row, 14, salutation);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, 15, firstName);
    }

    public String getMiddleName(int row) {
      return (String) getValueInternal(row, 16);
    }

    public void setMiddleName(int row, String middleName) {
      setValueInternal(row, 16, middleName);
    }

    public String getLastName(int row) {
      return (String) getValueInternal(row, 17);
    }

    public void setLastName(int row, String lastName) {
      setValueInternal(row, 17, lastName);
    }

    /**
     * Maps a column index to its typed getter. For example, getValueAt(0, 4) returns getCity(0) as
     * a Long. An index outside 0 to 17 matches no case and falls through to the null return
     * instead of raising an exception.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getAddressType(row);
        }
        case 1: {
          return getMainAddress(row);
        }
        case 2: {
          return getBelongsTo(row);
        }
        case 3: {
          return getStreet(row);
        }
        case 4: {
          return getCity(row);
        }
        case 5: {
          return getCountry(row);
        }
        case 6: {
          return getAdditionalName(row);
        }
        case 7: {
          return getTemporary(row);
        }
        case 8: {
          return getValidFrom(row);
        }
        case 9: {
          return getValidUntil(row);
        }
        case 10: {
          return getInherited(row);
        }
        case 11: {
          return getInheritedFrom(row);
        }
        case 12: {
          return getColor(row);
        }
        case 13: {
          return getUseAlternativeAddressFields(row);
        }
        case 14: {
          return getSalutation(row);
        }
        case 15: {
          return getFirstName(row);
        }
        case 16: {
          return getMiddleName(row);
        }
        case 17: {
          return getLastName(row);
        }
      }
      // Reached only for unknown column indexes, so a null result can mean either an empty cell or
      // a bad index.
      return null;
    }

    /**
     * Casts the value to the column type, then stores it. For example, setValueAt(2, 8, d) calls
     * setValidFrom(2, (Date) d). A null value passes every cast and is stored as null. A value of
     * the wrong type throws ClassCastException before anything is stored. A column outside 0 to 17
     * matches no case, so nothing is stored and no exception is raised.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setAddressType(row, (Long) value);
          break;
        }
        case 1: {
          setMainAddress(row, (Boolean) value);
          break;
        }
        case 2: {
          setBelongsTo(row, (String) value);
          break;
        }
        case 3: {
          setStreet(row, (String) value);
          break;
        }
        case 4: {
          setCity(row, (Long) value);
          break;
        }
        case 5: {
          setCountry(row, (String) value);
          break;
        }
        case 6: {
          setAdditionalName(row, (String) value);
          break;
        }
        case 7: {
          setTemporary(row, (Boolean) value);
          break;
        }
        case 8: {
          setValidFrom(row, (Date) value);
          break;
        }
        case 9: {
          setValidUntil(row, (Date) value);
          break;
        }
        case 10: {
          setInherited(row, (Boolean) value);
          break;
        }
        case 11: {
          setInheritedFrom(row, (String) value);
          break;
        }
        case 12: {
          setColor(row, (String) value);
          break;
        }
        case 13: {
          setUseAlternativeAddressFields(row, (Boolean) value);
          break;
        }
        case 14: {
          setSalutation(row, (Long) value);
          break;
        }
        case 15: {
          setFirstName(row, (String) value);
          break;
        }
        case 16: {
          setMiddleName(row, (String) value);
          break;
        }
        case 17: {
          setLastName(row, (String) value);
          break;
        }
      }
    }
  }

  /**
   * Same 18-column layout, accessors and dispatch as Addresses, but as its own class it is a
   * separate holder with separate rows; nothing links the three tables, so a layout change to one
   * does not carry over to the others.
   */
  public class AccountAddressesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;
    /**
     * Client id kept per table, so it can differ from the ids held by Addresses and
     * CardAddressesTable.
     */
    private String m_clientID;

    @BsiCaseBeanProperty
    public String getClientID() {
      return m_clientID;
    }

    @BsiCaseBeanProperty
    public void setClientID(String clientID) {
      m_clientID = clientID;
    }

    /**
     * Must stay in step with the indexes 0 to 17 used in this class's accessors and switches.
     */
    @Override
    public int getColumnCount() {
      return 18;
    }

    /**
     * Cell accessors follow the same index map as Addresses: column 0 is a Long address type, and
     * column 17 is the String last name.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAddressType(int row, Long addressType) {
      setValueInternal(row, 0, addressType);
    }

    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 1, mainAddress);
    }

    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 2, belongsTo);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setStreet(int row, String street) {
      setValueInternal(row, 3, street);
    }

    /**
     * Column 4 holds a Long city value, as in the other two tables.
     */
    public Long getCity(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCity(int row, Long city) {
      setValueInternal(row, 4, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 5, country);
    }

    public String getAdditionalName(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setAdditionalName(int row, String additionalName) {
      setValueInternal(row, 6, additionalName);
    }

    public Boolean getTemporary(int row) {
      return (Boolean) getValueInternal(row, 7);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 7, temporary);
    }

    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 8, validFrom);
    }

    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 9);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 9, validUntil);
    }

    public Boolean getInherited(int row) {
      return (Boolean) getValueInternal(row, 10);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, 10, inherited);
    }

    public String getInheritedFrom(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setInheritedFrom(int row, String inheritedFrom) {
      setValueInternal(row, 11, inheritedFrom);
    }

    public String getColor(int row) {
      return (String) getValueInternal(row, 12);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 12, color);
    }

    public Boolean getUseAlternativeAddressFields(int row) {
      return (Boolean) getValueInternal(row, 13);
    }

    public void setUseAlternativeAddressFields(int row, Boolean useAlternativeAddressFields) {
      setValueInternal(row, 13, useAlternativeAddressFields);
    }

    public Long getSalutation(int row) {
      return (Long) getValueInternal(row, 14);
    }

    public void setSalutation(int row, Long salutation) {
      setValueInternal(row, 14, salutation);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, 15, firstName);
    }

    public String getMiddleName(int row) {
      return (String) getValueInternal(row, 16);
    }

    public void setMiddleName(int row, String middleName) {
      setValueInternal(row, 16, middleName);
    }

    public String getLastName(int row) {
      return (String) getValueInternal(row, 17);
    }

    public void setLastName(int row, String lastName) {
      setValueInternal(row, 17, lastName);
    }

    /**
     * Dispatches by column exactly as in Addresses; for example, getValueAt(r, 12) returns the
     * String from getColor(r), and any index above 17 or below 0 gives null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getAddressType(row);
        }
        case 1: {
          return getMainAddress(row);
        }
        case 2: {
          return getBelongsTo(row);
        }
        case 3: {
          return getStreet(row);
        }
        case 4: {
          return getCity(row);
        }
        case 5: {
          return getCountry(row);
        }
        case 6: {
          return getAdditionalName(row);
        }
        case 7: {
          return getTemporary(row);
        }
        case 8: {
          return getValidFrom(row);
        }
        case 9: {
          return getValidUntil(row);
        }
        case 10: {
          return getInherited(row);
        }
        case 11: {
          return getInheritedFrom(row);
        }
        case 12: {
          return getColor(row);
        }
        case 13: {
          return getUseAlternativeAddressFields(row);
        }
        case 14: {
          return getSalutation(row);
        }
        case 15: {
          return getFirstName(row);
        }
        case 16: {
          return getMiddleName(row);
        }
        case 17: {
          return getLastName(row);
        }
      }
      // Null here means the column index matched no case.
      return null;
    }

    /**
     * A cast failure throws ClassCastException before the cell is written; an unknown column is
     * ignored without any error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setAddressType(row, (Long) value);
          break;
        }
        case 1: {
          setMainAddress(row, (Boolean) value);
          break;
        }
        case 2: {
          setBelongsTo(row, (String) value);
          break;
        }
        case 3: {
          setStreet(row, (String) value);
          break;
        }
        case 4: {
          setCity(row, (Long) value);
          break;
        }
        case 5: {
          setCountry(row, (String) value);
          break;
        }
        case 6: {
          setAdditionalName(row, (String) value);
          break;
        }
        case 7: {
          setTemporary(row, (Boolean) value);
          break;
        }
        case 8: {
          setValidFrom(row, (Date) value);
          break;
        }
        case 9: {
          setValidUntil(row, (Date) value);
          break;
        }
        case 10: {
          setInherited(row, (Boolean) value);
          break;
        }
        case 11: {
          setInheritedFrom(row, (String) value);
          break;
        }
        case 12: {
          setColor(row, (String) value);
          break;
        }
        case 13: {
          setUseAlternativeAddressFields(row, (Boolean) value);
          break;
        }
        case 14: {
          setSalutation(row, (Long) value);
          break;
        }
        case 15: {
          setFirstName(row, (String) value);
          break;
        }
        case 16: {
          setMiddleName(row, (String) value);
          break;
        }
        case 17: {
          setLastName(row, (String) value);
          break;
        }
      }
    }
  }

  /**
   * Third copy of the 18-column address layout, held under its own class in the form data and
   * filled independently of the account table.
   */
  public class CardAddressesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;
    /**
     * Per-table client id, independent of the other tables.
     */
    private String m_clientID;

    @BsiCaseBeanProperty
    public String getClientID() {
      return m_clientID;
    }

    @BsiCaseBeanProperty
    public void setClientID(String clientID) {
      m_clientID = clientID;
    }

    /**
     * The column count of 18 must match the 0 to 17 indexes below.
     */
    @Override
    public int getColumnCount() {
      return 18;
    }

    /**
     * Typed accessors use the shared index map; setAddressType(r, v) writes column 0 of row r.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAddressType(int row, Long addressType) {
      setValueInternal(row, 0, addressType);
    }

    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 1, mainAddress);
    }

    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 2, belongsTo);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setStreet(int row, String street) {
      setValueInternal(row, 3, street);
    }

    public Long getCity(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCity(int row, Long city) {
      setValueInternal(row, 4, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 5, country);
    }

    public String getAdditionalName(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setAdditionalName(int row, String additionalName) {
      setValueInternal(row, 6, additionalName);
    }

    public Boolean getTemporary(int row) {
      return (Boolean) getValueInternal(row, 7);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 7, temporary);
    }

    /**
     * Validity dates sit at columns 8 and 9 here too, both as Date.
     */
    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 8, validFrom);
    }

    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 9);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 9, validUntil);
    }

    public Boolean getInherited(int row) {
      return (Boolean) getValueInternal(row, 10);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, 10, inherited);
    }

    public String getInheritedFrom(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setInheritedFrom(int row, String inheritedFrom) {
      setValueInternal(row, 11, inheritedFrom);
    }

    public String getColor(int row) {
      return (String) getValueInternal(row, 12);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 12, color);
    }

    public Boolean getUseAlternativeAddressFields(int row) {
      return (Boolean) getValueInternal(row, 13);
    }

    public void setUseAlternativeAddressFields(int row, Boolean useAlternativeAddressFields) {
      setValueInternal(row, 13, useAlternativeAddressFields);
    }

    public Long getSalutation(int row) {
      return (Long) getValueInternal(row, 14);
    }

    public void setSalutation(int row, Long salutation) {
      setValueInternal(row, 14, salutation);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, 15, firstName);
    }

    public String getMiddleName(int row) {
      return (String) getValueInternal(row, 16);
    }

    public void setMiddleName(int row, String middleName) {
      setValueInternal(row, 16, middleName);
    }

    public String getLastName(int row) {
      return (String) getValueInternal(row, 17);
    }

    public void setLastName(int row, String lastName) {
      setValueInternal(row, 17, lastName);
    }

    /**
     * Same dispatch as the other tables; for example, getValueAt(r, 13) returns the Boolean from
     * getUseAlternativeAddressFields(r).
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getAddressType(row);
        }
        case 1: {
          return getMainAddress(row);
        }
        case 2: {
          return getBelongsTo(row);
        }
        case 3: {
          return getStreet(row);
        }
        case 4: {
          return getCity(row);
        }
        case 5: {
          return getCountry(row);
        }
        case 6: {
          return getAdditionalName(row);
        }
        case 7: {
          return getTemporary(row);
        }
        case 8: {
          return getValidFrom(row);
        }
        case 9: {
          return getValidUntil(row);
        }
        case 10: {
          return getInherited(row);
        }
        case 11: {
          return getInheritedFrom(row);
        }
        case 12: {
          return getColor(row);
        }
        case 13: {
          return getUseAlternativeAddressFields(row);
        }
        case 14: {
          return getSalutation(row);
        }
        case 15: {
          return getFirstName(row);
        }
        case 16: {
          return getMiddleName(row);
        }
        case 17: {
          return getLastName(row);
        }
      }
      // Fallback for column indexes that no case covers.
      return null;
    }

    /**
     * Same cast-then-store rules as the other tables: null is stored, a wrong type throws
     * ClassCastException, and an unknown column stores nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setAddressType(row, (Long) value);
          break;
        }
        case 1: {
          setMainAddress(row, (Boolean) value);
          break;
        }
        case 2: {
          setBelongsTo(row, (String) value);
          break;
        }
        case 3: {
          setStreet(row, (String) value);
          break;
        }
        case 4: {
          setCity(row, (Long) value);
          break;
        }
        case 5: {
          setCountry(row, (String) value);
          break;
        }
        case 6: {
          setAdditionalName(row, (String) value);
          break;
        }
        case 7: {
          setTemporary(row, (Boolean) value);
          break;
        }
        case 8: {
          setValidFrom(row, (Date) value);
          break;
        }
        case 9: {
          setValidUntil(row, (Date) value);
          break;
        }
        case 10: {
          setInherited(row, (Boolean) value);
          break;
        }
        case 11: {
          setInheritedFrom(row, (String) value);
          break;
        }
        case 12: {
          setColor(row, (String) value);
          break;
        }
        case 13: {
          setUseAlternativeAddressFields(row, (Boolean) value);
          break;
        }
        case 14: {
          setSalutation(row, (Long) value);
          break;
        }
        case 15: {
          setFirstName(row, (String) value);
          break;
        }
        case 16: {
          setMiddleName(row, (String) value);
          break;
        }
        case 17: {
          setLastName(row, (String) value);
          break;
        }
      }
    }
  }

  /**
   * The phone number holders from here to Mobile all carry String values, so formatting is
   * whatever the caller set.
   */
  public class Privatenumber1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Privatenumber1() {
    }
  }

  public class Privatenumber2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Privatenumber2() {
    }
  }

  public class CompanyNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CompanyNumber() {
    }
  }

  public class DirectDialing extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public DirectDialing() {
    }
  }

  public class FaxNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public FaxNumber() {
    }
  }

  public class Mobile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Mobile() {
    }
  }

  /**
   * The three e-mail holders are separate String values; nothing here orders them or requires any
   * to be set.
   */
  public class EMail1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public EMail1() {
    }
  }

  public class EMail2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public EMail2() {
    }
  }

  public class EMail3 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public EMail3() {
    }
  }

  /**
   * Long holder, unlike the String contact details around it.
   */
  public class PreferredContactMethod extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holder; it and EMailBan are independent flags, each of which can be null.
   */
  public class PhoneBan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PhoneBan() {
    }
  }

  public class EMailBan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public EMailBan() {
    }
  }

  /**
   * Boolean holder, null until set.
   */
  public class NoStatementSupplement extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public NoStatementSupplement() {
    }
  }

  /**
   * Profession and Employer carry free String values.
   */
  public class Profession extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Profession() {
    }
  }

  public class Employer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Employer() {
    }
  }

  /**
   * Date holder for the employment start.
   */
  public class EmployedSince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public EmployedSince() {
    }
  }

  /**
   * Long holder, unlike the Double amount holders that follow.
   */
  public class EmploymentLevel extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Double holder, as are MonthlyHousingCosts and Wealth.
   */
  public class YearlyIncome extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public YearlyIncome() {
    }
  }

  /**
   * Holds a Long, not a Boolean.
   */
  public class RentalHome extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class MonthlyHousingCosts extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public MonthlyHousingCosts() {
    }
  }

  public class Wealth extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public Wealth() {
    }
  }

  /**
   * BankRelation carries a String, while BankWealth after it is an Integer.
   */
  public class BankRelation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankRelation() {
    }
  }

  /**
   * Integer holder, although Wealth above carries a Double, so the two cannot be compared without
   * converting.
   */
  public class BankWealth extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;

    public BankWealth() {
    }
  }

  /**
   * BankEntries, BankEntryFrequency, BankOverdraws and BankOverdrawTimes all carry Strings, while
   * BankEntryAmount is an Integer.
   */
  public class BankEntries extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankEntries() {
    }
  }

  public class BankEntryFrequency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankEntryFrequency() {
    }
  }

  /**
   * Integer holder, so any fractional amount cannot be stored here.
   */
  public class BankEntryAmount extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;

    public BankEntryAmount() {
    }
  }

  public class BankOverdraws extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankOverdraws() {
    }
  }

  public class BankOverdrawTimes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankOverdrawTimes() {
    }
  }

  /**
   * Free-text String holder for bank comments.
   */
  public class BankComments extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankComments() {
    }
  }

  /**
   * String holder; no format check is made here.
   */
  public class IBANNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public IBANNumber() {
    }
  }

  /**
   * BCNumber is a String, but BCNumberBranch after it is a Long.
   */
  public class BCNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BCNumber() {
    }
  }

  /**
   * Long holder without an explicit constructor, like the other Long holders.
   */
  public class BCNumberBranch extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public AccountNumber() {
    }
  }

  public class AccountOwner extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public AccountOwner() {
    }
  }

  /**
   * Boolean holder placed between the credit-side bank fields and their debit counterparts.
   */
  public class BankCreditDebitCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public BankCreditDebitCheck() {
    }
  }

  /**
   * The debit holders from here to AccountOwnerDebit mirror the credit-side ones with the same
   * value types, including the Long for the branch.
   */
  public class IBANNumberDebit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public IBANNumberDebit() {
    }
  }

  public class BCNumberDebit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BCNumberDebit() {
    }
  }

  public class BCNumberBranchDebit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountNumberDebit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public AccountNumberDebit() {
    }
  }

  public class AccountOwnerDebit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public AccountOwnerDebit() {
    }
  }

  /**
   * Boolean holder that sits apart from the outer mandatory and optional guarantee flags; nothing
   * here links its value to them.
   */
  public class BankGuaranteeAvailable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public BankGuaranteeAvailable() {
    }
  }

  /**
   * String holder, named with the spelling used in its accessor.
   */
  public class BankGuaranteeRegisterdOnAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankGuaranteeRegisterdOnAccount() {
    }
  }

  /**
   * Double holder; the currency is held separately in BankGuaranteeCurrency as a String.
   */
  public class BankGuaranteeAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public BankGuaranteeAmount() {
    }
  }

  public class BankGuaranteeCurrency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankGuaranteeCurrency() {
    }
  }

  /**
   * A second Double amount kept apart from BankGuaranteeAmount; nothing here computes one from the
   * other.
   */
  public class AmountInCHF extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public AmountInCHF() {
    }
  }

  /**
   * Boolean holder, null until set.
   */
  public class BankGuaranteeChecked extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public BankGuaranteeChecked() {
    }
  }

  /**
   * Date holder for the end of the guarantee validity.
   */
  public class GuaranteeValidUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public GuaranteeValidUntil() {
    }
  }

  /**
   * The guarantee number and holders are both carried as Strings.
   */
  public class BankGuaranteeNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankGuaranteeNr() {
    }
  }

  public class BankGuaranteeHolders extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankGuaranteeHolders() {
    }
  }

  /**
   * ShipmentTypePIN and ShipmentTypeCard are separate String holders, so each is set
   * independently.
   */
  public class ShipmentTypePIN extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ShipmentTypePIN() {
    }
  }

  public class ShipmentTypeCard extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ShipmentTypeCard() {
    }
  }

}
