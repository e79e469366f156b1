/*
 * Holds the values of a form as a serializable data object that the Scout form-data base class can
 * carry between layers. It has two kinds of content. The first is five plain bean properties kept
 * in private fields with annotated getters and setters. The second is one field-data object per
 * form field, each reached by a getter that asks the base class for the instance of a given inner
 * class. Three of those inner objects are tables whose cells are addressed by row and a fixed
 * column index. Each table has typed per-column accessors plus generic getValueAt/setValueAt
 * dispatchers. The remaining inner objects each hold a single typed value. Within each table, the
 * column index used by an accessor, the matching switch case and getColumnCount must stay in step,
 * or generic and typed access will read different cells.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * The bean properties in this class are ordinary fields of this object, unlike the field data,
 * which lives in the inner-class instances that the base class keeps and that getFieldByClass
 * returns. Data copied into or out of a form therefore travels by two routes: property getters and
 * setters, and field-data objects.
 */
public class ChooseAccountOptionsWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A primitive boolean, so it starts as false and can never be null. Together with
   * m_bankGuaranteeOptional it gives two independent flags. Nothing in this class stops both from
   * being true at once.
   */
  private boolean m_bankGuaranteeMandatory;
  /**
   * Boxed, unlike the two guarantee flags, so it starts as null and has three states. A caller
   * that unboxes getNewAccountCreated() into a boolean gets a NullPointerException while the value
   * is still unset.
   */
  private Boolean m_newAccountCreated;
  private boolean m_bankGuaranteeOptional;
  /**
   * Stored by reference, exactly as passed to setBusinessProduct. Changes made to that object
   * afterwards are visible through getBusinessProduct.
   */
  private Businessproduct m_businessProduct;
  /**
   * Accepts any string, including null or empty. No format or allowed-value check is applied here.
   */
  private String m_plasticType;

  /**
   * Each annotated getter and setter pair below reads or writes its field directly, without side
   * effects or validation.
   */
  @BsiCaseBeanProperty
  public boolean isBankGuaranteeMandatory() {
    return m_bankGuaranteeMandatory;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeMandatory(boolean bankGuaranteeMandatory) {
    m_bankGuaranteeMandatory = bankGuaranteeMandatory;
  }

  @BsiCaseBeanProperty
  public Boolean getNewAccountCreated() {
    return m_newAccountCreated;
  }

  @BsiCaseBeanProperty
  public void setNewAccountCreated(Boolean newAccountCreated) {
    m_newAccountCreated = newAccountCreated;
  }

  @BsiCaseBeanProperty
  public boolean isBankGuaranteeOptional() {
    return m_bankGuaranteeOptional;
  }

  @BsiCaseBeanProperty
  public void setBankGuaranteeOptional(boolean bankGuaranteeOptional) {
    m_bankGuaranteeOptional = bankGuaranteeOptional;
  }

  @BsiCaseBeanProperty
  public Businessproduct getBusinessProduct() {
    return m_businessProduct;
  }

  @BsiCaseBeanProperty
  public void setBusinessProduct(Businessproduct businessProduct) {
    m_businessProduct = businessProduct;
  }

  @BsiCaseBeanProperty
  public String getPlasticType() {
    return m_plasticType;
  }

  @BsiCaseBeanProperty
  public void setPlasticType(String plasticType) {
    m_plasticType = plasticType;
  }

  /**
   * Each getter from here down calls getFieldByClass with its own inner class literal and returns
   * the instance the base class holds for it. Renaming, moving or deleting an inner class
   * therefore has to be matched in its getter. Two calls return the same object, so a value set
   * through one is seen by the other.
   */
  public ChoosenAccount getChoosenAccount() {
    return getFieldByClass(ChoosenAccount.class);
  }
  /**
   * Returns the account table. Its rows are read and written by index through the typed methods on
   * Accounts.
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
   * Nothing in this class derives this amount from BankGuaranteeAmount and BankGuaranteeCurrency.
   * All three are set independently, so a caller that changes one must update the others itself.
   */
  public AmountInCHF getAmountInCHF() {
    return getFieldByClass(AmountInCHF.class);
  }
  public BankGuaranteeChecked getBankGuaranteeChecked() {
    return getFieldByClass(BankGuaranteeChecked.class);
  }
  /**
   * The value type is java.util.Date, which is mutable. A caller that changes a Date after storing
   * it may change what the field holds.
   */
  public GuaranteeValidUntil getGuaranteeValidUntil() {
    return getFieldByClass(GuaranteeValidUntil.class);
  }
  public BankGuaranteeNr getBankGuaranteeNr() {
    return getFieldByClass(BankGuaranteeNr.class);
  }
  public BankGuaranteeHolders getBankGuaranteeHolders() {
    return getFieldByClass(BankGuaranteeHolders.class);
  }
  public SpecialAddresses getSpecialAddresses() {
    return getFieldByClass(SpecialAddresses.class);
  }
  public CompanyAddresses getCompanyAddresses() {
    return getFieldByClass(CompanyAddresses.class);
  }
  public InfoSheetRequested getInfoSheetRequested() {
    return getFieldByClass(InfoSheetRequested.class);
  }

  /**
   * Value field typed Long. Its value can be null, so callers must check before unboxing.
   */
  public class ChoosenAccount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table field data with ten columns, indexes 0 to 9. Each typed getter and setter pair owns
   * exactly one index, and getValueAt/setValueAt map the same indexes to the same accessors.
   */
  public class Accounts extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must equal the highest column index used below plus one. Adding a column means raising
      // this count, adding an accessor pair and adding matching cases to both switches.
      return 10;
    }

    /**
     * Casts the stored cell to Long. A cell holding another type, for example an Integer written
     * through a raw path, throws ClassCastException here rather than being converted.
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
     * Status is stored as a Long, not a String. Its meaning is not defined in this class.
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
     * The balance column holds a Double. Storing an Integer or BigDecimal into column 6 through
     * setValueAt fails at the cast, because no numeric conversion is attempted.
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
     * Boolean cells can be null as well as true or false, so callers must treat an unset cell
     * separately from false.
     */
    public Boolean getEnabled(int row) {
      return (Boolean) getValueInternal(row, 8);
    }
    public void setEnabled(int row, Boolean enabled) {
      setValueInternal(row, 8, enabled);
    }
    public Boolean getExistingAccount(int row) {
      return (Boolean) getValueInternal(row, 9);
    }
    public void setExistingAccount(int row, Boolean existingAccount) {
      setValueInternal(row, 9, existingAccount);
    }

    /**
     * Lets generic code read a cell by column number by delegating to the typed getter for that
     * index. For example, getValueAt(2, 6) calls getBalance(2), which returns the Double stored at
     * row 2, column 6. It returns null if that cell is empty.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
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
      // Any column outside 0 to 9, such as 10 or -1, yields null. Callers cannot tell an unknown
      // column from an empty cell.
      default:
        return null;
      }
    }

    /**
     * The generic write path casts the value to the column's declared type before delegating. For
     * example, setValueAt(0, 4, 3L) calls setStatus(0, 3L). setValueAt(0, 4, "3") throws
     * ClassCastException from the cast, not the declared IllegalArgumentException. A null value
     * passes every cast and clears the cell.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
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
      // Writes to a column outside 0 to 9 are silently dropped. No exception is thrown and no cell
      // changes.
      default:
        break;
      }
    }
  }

  /**
   * The single-value field data classes from here on only fix the Java type of their value.
   * Holding, reading and writing that value comes from AbstractValueFieldData.
   */
  public class DisplayType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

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
   * Typed Long, although the related PayerId is a String. Code that copies between the two must
   * convert explicitly.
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
   * Boolean value field. Like the other Boolean fields it can hold null, which is a distinct third
   * state from false.
   */
  public class StatementCopy extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeAvailable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a String, not a Boolean. It does not follow the true/false pattern of the neighbouring
   * guarantee fields.
   */
  public class BankGuaranteeRegisterdOnAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The amount is a Double and the currency is a separate String field. No rounding or currency
   * check is applied in this class.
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
   * Date-typed value field. No relationship to any other date in this form is checked here.
   */
  public class GuaranteeValidUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeHolders extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Address table with eighteen columns, indexes 0 to 17. The column layout is identical, index
   * for index, to CompanyAddresses. Being a separate inner class lets getFieldByClass return a
   * distinct table for each.
   */
  public class SpecialAddresses extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must stay at the highest index plus one, 17 + 1. It has to change together with the
      // accessors and both switches below.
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
     * City is stored as a Long, while street and country are Strings. A city entered as text
     * cannot go into column 4 through setValueAt without failing the cast.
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
     * The valid-from and valid-until columns are independent Date cells. Nothing here requires
     * from to precede until, or either to be set.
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
     * Columns 10 and 11 are stored separately. Setting inherited to true does not fill
     * inheritedFrom, and clearing one does not clear the other.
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
     * Salutation is stored as a Long, while the name parts in columns 15 to 17 are Strings.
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
     * Maps a column number to its typed getter. For example, getValueAt(1, 17) calls
     * getLastName(1) and returns the String in row 1, column 17.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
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
      // Columns outside 0 to 17 return null, the same result as an empty cell.
      default:
        return null;
      }
    }

    /**
     * Casts and delegates exactly as in Accounts. For example, setValueAt(0, 8, someDate) stores
     * the Date as validFrom for row 0. Passing a String for column 4 throws ClassCastException
     * because the city column is a Long.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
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
      // Unknown column indexes are ignored without error, so a mistyped index loses the value
      // silently.
      default:
        break;
      }
    }
  }

  /**
   * Same eighteen-column layout and accessor names as SpecialAddresses. Any change to one layout
   * has to be mirrored here if code copies rows between the two tables by index.
   */
  public class CompanyAddresses extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Kept equal to the SpecialAddresses count, so copying by column index works the same way
      // for both tables.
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
     * Same column-to-getter mapping as SpecialAddresses. For example, getValueAt(0, 1) returns the
     * Boolean main-address flag of row 0.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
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
      // Returns null for any column outside 0 to 17.
      default:
        return null;
      }
    }

    /**
     * Casts the value to the column's type before delegating. A value of the wrong type throws
     * ClassCastException, while null clears the cell.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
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
      // Out-of-range columns fall through here and change nothing.
      default:
        break;
      }
    }
  }

  /**
   * Boolean value field. It can be null before a value is set, so callers should not unbox it
   * without a check.
   */
  public class InfoSheetRequested extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
