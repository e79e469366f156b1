/*
 * Holds the data for a wizard step where an account is chosen and its options are set: payment
 * details, statement delivery, a bank guarantee and address tables. The data is split two ways.
 * Five plain bean properties sit in private fields behind annotated getter and setter pairs. Every
 * other value lives in an inner field-data object, which callers reach through getters that
 * delegate to the inherited getFieldByClass. The three table field data classes map column indexes
 * to typed values through paired getValueInternal and setValueInternal calls, with getValueAt and
 * setValueAt switching over the same indexes.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Extends the project's own form data base class, so getFieldByClass and the serialization
 * behaviour come from that base. The inner field classes are non-static, so each instance is tied
 * to an enclosing instance of this class.
 */
public class ChooseAccountOptionsWizardFormData extends AbstractZalvovioFormData {

  /**
   * Fixed at 1, so adding, removing or retyping members still reads old serialized forms with the
   * same class version. Any mismatch then shows up as missing or default values, not as an
   * InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Primitive, so it starts as false and can never be null.
   */
  private boolean m_bankGuaranteeMandatory;

  /**
   * Boxed, unlike the other two flags, so it has three states: null (not yet set), true and false.
   */
  private Boolean m_newAccountCreated;

  /**
   * Primitive like the mandatory flag and set separately from it. Nothing in this class stops both
   * flags being true at once.
   */
  private boolean m_bankGuaranteeOptional;

  /**
   * The setter stores the given reference as is, with no check, so null is accepted.
   */
  private Businessproduct m_businessProduct;

  /**
   * Free-form String with no validation here.
   */
  private String m_plasticType;

  /**
   * Only these five bean accessor pairs carry the annotation. The field-data getters below do not.
   */
  @BsiCaseBeanProperty
  public boolean isBankGuaranteeMandatory() {
    return m_bankGuaranteeMandatory;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeMandatory(boolean bankGuaranteeMandatory) {
    this.m_bankGuaranteeMandatory = bankGuaranteeMandatory;
  }

  /**
   * May return null. Assigning the result straight to a boolean would throw NullPointerException
   * on unboxing.
   */
  @BsiCaseBeanProperty
  public Boolean getNewAccountCreated() {
    return m_newAccountCreated;
  }

  @BsiCaseBeanProperty
  public void setNewAccountCreated(Boolean newAccountCreated) {
    this.m_newAccountCreated = newAccountCreated;
  }

  @BsiCaseBeanProperty
  public boolean isBankGuaranteeOptional() {
    return m_bankGuaranteeOptional;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeOptional(boolean bankGuaranteeOptional) {
    this.m_bankGuaranteeOptional = bankGuaranteeOptional;
  }

  /**
   * Returns the stored reference itself, so changes made through it are seen by this form data.
   */
  @BsiCaseBeanProperty
  public Businessproduct getBusinessProduct() {
    return m_businessProduct;
  }

  @BsiCaseBeanProperty
  public void setBusinessProduct(Businessproduct businessProduct) {
    this.m_businessProduct = businessProduct;
  }

  @BsiCaseBeanProperty
  public String getPlasticType() {
    return m_plasticType;
  }

  @BsiCaseBeanProperty
  public void setPlasticType(String plasticType) {
    this.m_plasticType = plasticType;
  }

  /**
   * Each getter below passes its own inner class to getFieldByClass. Renaming or removing an inner
   * class therefore breaks the matching getter at compile time, not at run time.
   */
  public ChoosenAccount getChoosenAccount() {
    return getFieldByClass(ChoosenAccount.class);
  }

  /**
   * Returns the table field data for the account rows. Row values are read through its typed
   * per-row accessors.
   */
  public Accounts getAccounts() {
    return getFieldByClass(Accounts.class);
  }

  public DisplayType getDisplayType() {
    return getFieldByClass(DisplayType.class);
  }

  public PaymentMethod getPaymentMethod() {
    return getFieldByClass(PaymentMethod.class);
  }

  /**
   * Plain String value with no format check in this class.
   */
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

  public StatementCopy getStatementCopy() {
    return getFieldByClass(StatementCopy.class);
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

  /**
   * A value field separate from BankGuaranteeAmount. Nothing here derives one from the other, so
   * code that needs both in step must set each one itself.
   */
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
   * SpecialAddresses and CompanyAddresses use the same column layout but are separate field data
   * objects, looked up by different classes.
   */
  public SpecialAddresses getSpecialAddresses() {
    return getFieldByClass(SpecialAddresses.class);
  }

  public CompanyAddresses getCompanyAddresses() {
    return getFieldByClass(CompanyAddresses.class);
  }

  /**
   * Last getter in this class. It follows the same getFieldByClass lookup as all the others.
   */
  public InfoSheetRequested getInfoSheetRequested() {
    return getFieldByClass(InfoSheetRequested.class);
  }

  /**
   * Holds a single Long. A null value means no choice has been stored.
   */
  public class ChoosenAccount extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Table field data with ten typed columns. Each typed getter casts the stored Object, so a cell
   * holding a value of another type throws ClassCastException when it is read, not when it is
   * stored through setValueInternal.
   */
  public class Accounts extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must match the indexes used below, 0 to 9. A new column needs this count, a typed accessor
     * pair, and a case in both getValueAt and setValueAt.
     */
    public int getColumnCount() {
      return 10;
    }

    /**
     * Column 0 is a Long. Column 1 holds a separate String account number, so the two are not
     * interchangeable.
     */
    public Long getAccountNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAccountNr(int row, Long accountNr) {
      setValueInternal(row, 0, accountNr);
    }

    public String getAccountNumber(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setAccountNumber(int row, String accountNumber) {
      setValueInternal(row, 1, accountNumber);
    }

    public String getCustomerCategory(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setCustomerCategory(int row, String customerCategory) {
      setValueInternal(row, 2, customerCategory);
    }

    public String getSuperproductID(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setSuperproductID(int row, String superproductID) {
      setValueInternal(row, 3, superproductID);
    }

    /**
     * Status is stored as a Long code, not as text.
     */
    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 4, status);
    }

    public String getAccountCurrency(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setAccountCurrency(int row, String accountCurrency) {
      setValueInternal(row, 5, accountCurrency);
    }

    /**
     * Column 6 is a Double. For example, getValueAt(row, 6) reaches this method and returns the
     * same boxed Double as getBalance(row).
     */
    public Double getBalance(int row) {
      return (Double) getValueInternal(row, 6);
    }

    public void setBalance(int row, Double balance) {
      setValueInternal(row, 6, balance);
    }

    public Long getSettlementType(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setSettlementType(int row, Long settlementType) {
      setValueInternal(row, 7, settlementType);
    }

    /**
     * A null Boolean is possible here. Unboxing it without a check throws NullPointerException.
     */
    public Boolean getEnabled(int row) {
      return (Boolean) getValueInternal(row, 8);
    }

    public void setEnabled(int row, Boolean enabled) {
      setValueInternal(row, 8, enabled);
    }

    /**
     * Column 9, the last index, which matches the column count of 10.
     */
    public Boolean getExistingAccount(int row) {
      return (Boolean) getValueInternal(row, 9);
    }

    public void setExistingAccount(int row, Boolean existingAccount) {
      setValueInternal(row, 9, existingAccount);
    }

    /**
     * Generic read path that forwards to the typed getter for the given column.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
        case 0:
          return getAccountNr(row);
        case 1:
          return getAccountNumber(row);
        case 2:
          return getCustomerCategory(row);
        case 3:
          return getSuperproductID(row);
        case 4:
          return getStatus(row);
        case 5:
          return getAccountCurrency(row);
        case 6:
          return getBalance(row);
        case 7:
          return getSettlementType(row);
        case 8:
          return getEnabled(row);
        case 9:
          return getExistingAccount(row);
        // An index outside 0 to 9 returns null instead of throwing, so a mistyped index reads as
        // an empty cell.
        default:
          return null;
      }
    }

    /**
     * Generic write path. The cast runs before the typed setter, so a wrong type such as a String
     * for column 0 throws ClassCastException, not the declared IllegalArgumentException. A null
     * value passes every cast and is stored.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      // With no default branch, an unknown column index is silently ignored and nothing is
      // written.
      switch (col) {
        case 0:
          setAccountNr(row, (Long) value);
          break;
        case 1:
          setAccountNumber(row, (String) value);
          break;
        case 2:
          setCustomerCategory(row, (String) value);
          break;
        case 3:
          setSuperproductID(row, (String) value);
          break;
        case 4:
          setStatus(row, (Long) value);
          break;
        case 5:
          setAccountCurrency(row, (String) value);
          break;
        case 6:
          setBalance(row, (Double) value);
          break;
        case 7:
          setSettlementType(row, (Long) value);
          break;
        case 8:
          setEnabled(row, (Boolean) value);
          break;
        case 9:
          setExistingAccount(row, (Boolean) value);
          break;
      }
    }
  }

  /**
   * Long-valued field. What each number stands for is not defined in this class.
   */
  public class DisplayType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Stored as a String, not as a code number like DisplayType.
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
   * Long-valued, while PayerId next to it holds a String.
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
   * Boxed Boolean value, so null, true and false are all possible.
   */
  public class StatementCopy extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeAvailable extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a String, not a Boolean like BankGuaranteeAvailable.
   */
  public class BankGuaranteeRegisterdOnAccount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Amount as a Double. Its currency is held separately in BankGuaranteeCurrency.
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
   * Holds a java.util.Date, which is mutable, so a caller that changes the returned Date object
   * changes the stored value.
   */
  public class GuaranteeValidUntil extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * String number. No format is enforced here.
   */
  public class BankGuaranteeNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A single String value, not a table, despite the plural name.
   */
  public class BankGuaranteeHolders extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Table field data with eighteen typed columns. Its layout is index for index the same as
   * CompanyAddresses, so code that copies rows between the two can reuse each column index.
   */
  public class SpecialAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must match the highest index used below (17) plus one.
     */
    public int getColumnCount() {
      return 18;
    }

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
     * City is a Long value, not a name. Country in column 5 is a String.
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

    /**
     * Columns 8 and 9 hold Dates. Nothing here checks that validFrom comes before validUntil.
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

    /**
     * Columns 10 and 11 go together: a Boolean flag and a String saying what the row is inherited
     * from. They are set independently.
     */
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

    /**
     * Salutation is a Long, while the name parts in columns 15 to 17 are Strings.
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
     * Same forwarding pattern as in Accounts. An index outside 0 to 17 returns null.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
        case 0:
          return getAddressType(row);
        case 1:
          return getMainAddress(row);
        case 2:
          return getBelongsTo(row);
        case 3:
          return getStreet(row);
        case 4:
          return getCity(row);
        case 5:
          return getCountry(row);
        case 6:
          return getAdditionalName(row);
        case 7:
          return getTemporary(row);
        case 8:
          return getValidFrom(row);
        case 9:
          return getValidUntil(row);
        case 10:
          return getInherited(row);
        case 11:
          return getInheritedFrom(row);
        case 12:
          return getColor(row);
        case 13:
          return getUseAlternativeAddressFields(row);
        case 14:
          return getSalutation(row);
        case 15:
          return getFirstName(row);
        case 16:
          return getMiddleName(row);
        case 17:
          return getLastName(row);
        default:
          return null;
      }
    }

    /**
     * A wrong value type fails at the cast with ClassCastException, and an unknown index writes
     * nothing because there is no default branch.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      switch (col) {
        case 0:
          setAddressType(row, (Long) value);
          break;
        case 1:
          setMainAddress(row, (Boolean) value);
          break;
        case 2:
          setBelongsTo(row, (String) value);
          break;
        case 3:
          setStreet(row, (String) value);
          break;
        case 4:
          setCity(row, (Long) value);
          break;
        case 5:
          setCountry(row, (String) value);
          break;
        case 6:
          setAdditionalName(row, (String) value);
          break;
        case 7:
          setTemporary(row, (Boolean) value);
          break;
        case 8:
          setValidFrom(row, (Date) value);
          break;
        case 9:
          setValidUntil(row, (Date) value);
          break;
        case 10:
          setInherited(row, (Boolean) value);
          break;
        case 11:
          setInheritedFrom(row, (String) value);
          break;
        case 12:
          setColor(row, (String) value);
          break;
        case 13:
          setUseAlternativeAddressFields(row, (Boolean) value);
          break;
        case 14:
          setSalutation(row, (Long) value);
          break;
        case 15:
          setFirstName(row, (String) value);
          break;
        case 16:
          setMiddleName(row, (String) value);
          break;
        case 17:
          setLastName(row, (String) value);
          break;
      }
    }
  }

  /**
   * An independent copy of the SpecialAddresses layout. Changing a column in one class does not
   * change the other, so the two must be edited together to keep their indexes matching.
   */
  public class CompanyAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Kept equal to the SpecialAddresses count of 18.
     */
    public int getColumnCount() {
      return 18;
    }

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
     * Reads a cell by index. For example, col 17 returns getLastName(row) and col 18 returns null.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
        case 0:
          return getAddressType(row);
        case 1:
          return getMainAddress(row);
        case 2:
          return getBelongsTo(row);
        case 3:
          return getStreet(row);
        case 4:
          return getCity(row);
        case 5:
          return getCountry(row);
        case 6:
          return getAdditionalName(row);
        case 7:
          return getTemporary(row);
        case 8:
          return getValidFrom(row);
        case 9:
          return getValidUntil(row);
        case 10:
          return getInherited(row);
        case 11:
          return getInheritedFrom(row);
        case 12:
          return getColor(row);
        case 13:
          return getUseAlternativeAddressFields(row);
        case 14:
          return getSalutation(row);
        case 15:
          return getFirstName(row);
        case 16:
          return getMiddleName(row);
        case 17:
          return getLastName(row);
        default:
          return null;
      }
    }

    /**
     * Writes a cell by index, casting first. Unknown indexes are ignored, as in the other two
     * tables.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      switch (col) {
        case 0:
          setAddressType(row, (Long) value);
          break;
        case 1:
          setMainAddress(row, (Boolean) value);
          break;
        case 2:
          setBelongsTo(row, (String) value);
          break;
        case 3:
          setStreet(row, (String) value);
          break;
        case 4:
          setCity(row, (Long) value);
          break;
        case 5:
          setCountry(row, (String) value);
          break;
        case 6:
          setAdditionalName(row, (String) value);
          break;
        case 7:
          setTemporary(row, (Boolean) value);
          break;
        case 8:
          setValidFrom(row, (Date) value);
          break;
        case 9:
          setValidUntil(row, (Date) value);
          break;
        case 10:
          setInherited(row, (Boolean) value);
          break;
        case 11:
          setInheritedFrom(row, (String) value);
          break;
        case 12:
          setColor(row, (String) value);
          break;
        case 13:
          setUseAlternativeAddressFields(row, (Boolean) value);
          break;
        case 14:
          setSalutation(row, (Long) value);
          break;
        case 15:
          setFirstName(row, (String) value);
          break;
        case 16:
          setMiddleName(row, (String) value);
          break;
        case 17:
          setLastName(row, (String) value);
          break;
      }
    }
  }

  /**
   * Boxed Boolean, so an unset value is null rather than false.
   */
  public class InfoSheetRequested extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
