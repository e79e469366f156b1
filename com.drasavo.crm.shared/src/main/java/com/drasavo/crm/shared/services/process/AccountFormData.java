/*
 * Holds the data of an account case as it passes between form and service layers, split into two
 * kinds of state. Two plain bean properties, an account number and a client id, live directly in
 * fields and are read and written through accessors marked with BsiCaseBeanProperty. Every other
 * value sits in a nested field-data object that the getters fetch through the inherited
 * getFieldByClass lookup, keyed by the nested class. Most nested types wrap one typed value, while
 * BonusTable and WaiverTable hold rows whose columns are reached by fixed index through
 * setValueInternal and getValueInternal.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Form data representing an account case
 */
public class AccountFormData extends AbstractZalvovioFormData {
  /**
   * A fixed serial version keeps serialized instances readable as long as the set of serialized
   * fields stays compatible; each nested type declares its own for the same reason.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Kept outside the field-data mechanism, so it is stored directly on this object and stays null
   * until setAccountNr is called.
   */
  private Long m_accountNr;
  /**
   * Like m_accountNr, a direct field rather than a nested field-data holder, null until set.
   */
  private String m_clientId;

  /**
   * Stores the reference as given with no check, so null clears the account number.
   */
  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  /**
   * Returns a Long wrapper, so callers must handle null before unboxing it to a primitive.
   */
  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  /**
   * Accepts any string including null or empty, with no validation.
   */
  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  /**
   * Each getter hands back the holder instance registered for the given nested class, not the
   * value itself; callers read and write the value through that holder, so changes made on it are
   * seen by every later call.
   */
  public MainCustomer getMainCustomer() {
    return getFieldByClass(MainCustomer.class);
  }

  public TopLevel getTopLevel() {
    return getFieldByClass(TopLevel.class);
  }

  /**
   * The holder wraps a Boolean, which can be null as well as true or false, so a caller unboxing
   * it must treat null separately.
   */
  public Purged getPurged() {
    return getFieldByClass(Purged.class);
  }

  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public LeadingAccount getLeadingAccount() {
    return getFieldByClass(LeadingAccount.class);
  }

  public AccountCurrency getAccountCurrency() {
    return getFieldByClass(AccountCurrency.class);
  }

  public SuperproductID getSuperproductID() {
    return getFieldByClass(SuperproductID.class);
  }

  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  public ComputedStatus getComputedStatus() {
    return getFieldByClass(ComputedStatus.class);
  }

  public NoBalanceInsurance getNoBalanceInsurance() {
    return getFieldByClass(NoBalanceInsurance.class);
  }

  public AccountOwner getAccountOwner() {
    return getFieldByClass(AccountOwner.class);
  }

  public AccountOwnerCompany getAccountOwnerCompany() {
    return getFieldByClass(AccountOwnerCompany.class);
  }

  public AccountOwnerSpecialCustomer getAccountOwnerSpecialCustomer() {
    return getFieldByClass(AccountOwnerSpecialCustomer.class);
  }

  public AccountOwnerRole getAccountOwnerRole() {
    return getFieldByClass(AccountOwnerRole.class);
  }

  public AccountOwnerStatus getAccountOwnerStatus() {
    return getFieldByClass(AccountOwnerStatus.class);
  }

  /**
   * Returns the String holder for this field; the type accepts any text and applies no format
   * check.
   */
  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }

  public BankAccountOwner getBankAccountOwner() {
    return getFieldByClass(BankAccountOwner.class);
  }

  public ClientAdvisorName getClientAdvisorName() {
    return getFieldByClass(ClientAdvisorName.class);
  }

  public CustomerAdvisorTel getCustomerAdvisorTel() {
    return getFieldByClass(CustomerAdvisorTel.class);
  }

  public BankAccountNumber getBankAccountNumber() {
    return getFieldByClass(BankAccountNumber.class);
  }

  public CountryCode getCountryCode() {
    return getFieldByClass(CountryCode.class);
  }

  public Checksum getChecksum() {
    return getFieldByClass(Checksum.class);
  }

  public PayerIid getPayerIid() {
    return getFieldByClass(PayerIid.class);
  }

  public FilialID getFilialID() {
    return getFieldByClass(FilialID.class);
  }

  public CustomerAdvisorText getCustomerAdvisorText() {
    return getFieldByClass(CustomerAdvisorText.class);
  }

  /**
   * The wrapped value is a java.util.Date, which is mutable, so changing a Date obtained here also
   * changes what the holder keeps unless a copy is made.
   */
  public AccountOpeningDate getAccountOpeningDate() {
    return getFieldByClass(AccountOpeningDate.class);
  }

  public AccountPaymentType getAccountPaymentType() {
    return getFieldByClass(AccountPaymentType.class);
  }

  public InterestOption getInterestOption() {
    return getFieldByClass(InterestOption.class);
  }

  public PaybackOption getPaybackOption() {
    return getFieldByClass(PaybackOption.class);
  }

  public VIPType getVIPType() {
    return getFieldByClass(VIPType.class);
  }

  public LoyaltyAccountId getLoyaltyAccountId() {
    return getFieldByClass(LoyaltyAccountId.class);
  }

  public WarenhausCode getWarenhausCode() {
    return getFieldByClass(WarenhausCode.class);
  }

  public AffinityCode getAffinityCode() {
    return getFieldByClass(AffinityCode.class);
  }

  public ACLCode getACLCode() {
    return getFieldByClass(ACLCode.class);
  }

  public SettlementType getSettlementType() {
    return getFieldByClass(SettlementType.class);
  }

  public SettlementDay getSettlementDay() {
    return getFieldByClass(SettlementDay.class);
  }

  public BankGuaranteeOnAccount getBankGuaranteeOnAccount() {
    return getFieldByClass(BankGuaranteeOnAccount.class);
  }

  public BankGuarantee getBankGuarantee() {
    return getFieldByClass(BankGuarantee.class);
  }

  public BankGuaranteeCurrency getBankGuaranteeCurrency() {
    return getFieldByClass(BankGuaranteeCurrency.class);
  }

  /**
   * The amount is held as a Double, so it carries binary floating-point rounding rather than exact
   * decimal digits.
   */
  public BankGuaranteeAmountInCHF getBankGuaranteeAmountInCHF() {
    return getFieldByClass(BankGuaranteeAmountInCHF.class);
  }

  public GuaranteeValidUntil getGuaranteeValidUntil() {
    return getFieldByClass(GuaranteeValidUntil.class);
  }

  public BankGuaranteeNumber getBankGuaranteeNumber() {
    return getFieldByClass(BankGuaranteeNumber.class);
  }

  public BankGuaranteeLautendAuf getBankGuaranteeLautendAuf() {
    return getFieldByClass(BankGuaranteeLautendAuf.class);
  }

  public BankGuaranteeIssuingBank getBankGuaranteeIssuingBank() {
    return getFieldByClass(BankGuaranteeIssuingBank.class);
  }

  public ShipmentTypeStatement getShipmentTypeStatement() {
    return getFieldByClass(ShipmentTypeStatement.class);
  }

  public StatementSettlementType getStatementSettlementType() {
    return getFieldByClass(StatementSettlementType.class);
  }

  public Display getDisplay() {
    return getFieldByClass(Display.class);
  }

  public InfoSheet getInfoSheet() {
    return getFieldByClass(InfoSheet.class);
  }

  public DetailLine getDetailLine() {
    return getFieldByClass(DetailLine.class);
  }

  public StatementCopy getStatementCopy() {
    return getFieldByClass(StatementCopy.class);
  }

  public CentralStatementShipment getCentralStatementShipment() {
    return getFieldByClass(CentralStatementShipment.class);
  }

  /**
   * Returns the row-based holder; values are addressed by row index plus the column positions
   * fixed in BonusTable.
   */
  public BonusTable getBonusTable() {
    return getFieldByClass(BonusTable.class);
  }

  /**
   * Returns the second row-based holder, whose six columns are laid out in WaiverTable.
   */
  public WaiverTable getWaiverTable() {
    return getFieldByClass(WaiverTable.class);
  }

  public ApplicationSourceID getApplicationSourceID() {
    return getFieldByClass(ApplicationSourceID.class);
  }

  public ApplicationIID getApplicationIID() {
    return getFieldByClass(ApplicationIID.class);
  }

  public AffinityBrandingPartner getAffinityBrandingPartner() {
    return getFieldByClass(AffinityBrandingPartner.class);
  }

  public CAMSBWII getCAMSBWII() {
    return getFieldByClass(CAMSBWII.class);
  }

  public PreviousAccountNumber getPreviousAccountNumber() {
    return getFieldByClass(PreviousAccountNumber.class);
  }

  public DateOfProductChange getDateOfProductChange() {
    return getFieldByClass(DateOfProductChange.class);
  }

  /**
   * A non-static inner class, so every instance belongs to an enclosing AccountFormData; the Long
   * type argument fixes the value type that MainCustomer's holder accepts and returns.
   */
  public class MainCustomer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class TopLevel extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holder; the wrapper type leaves room for a third, unset state besides true and false.
   */
  public class Purged extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LeadingAccount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountCurrency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SuperproductID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerCategory extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ComputedStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class NoBalanceInsurance extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountOwner extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountOwnerCompany extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountOwnerSpecialCustomer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountOwnerRole extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountOwnerStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class IBANNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankAccountOwner extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientAdvisorName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerAdvisorTel extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankAccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CountryCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Checksum extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PayerIid extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FilialID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerAdvisorText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Date, so the same mutability caveat as for the other Date fields applies to values
   * read from it.
   */
  public class AccountOpeningDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountPaymentType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class InterestOption extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PaybackOption extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class VIPType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyAccountId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class WarenhausCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AffinityCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ACLCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Long, while the neighbouring SettlementDay holds a String, so the two settlement
   * fields are not interchangeable in type.
   */
  public class SettlementType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class SettlementDay extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeOnAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds the guarantee amount as a Double; its currency is kept separately in
   * BankGuaranteeCurrency, with an extra Double in BankGuaranteeAmountInCHF.
   */
  public class BankGuarantee extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeCurrency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeAmountInCHF extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class GuaranteeValidUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeLautendAuf extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeIssuingBank extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ShipmentTypeStatement extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class StatementSettlementType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Display extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoSheet extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class DetailLine extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class StatementCopy extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class CentralStatementShipment extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table holder with five columns, at positions 0 to 4: a String program id, a String reference
   * number, a Long status, then enrollment and cancellation dates.
   */
  public class BonusTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Writes column 0 of the given row through the inherited setValueInternal; the typed setters
     * and setValueAt share these column indexes, so they must change together.
     */
    public void setBonusProgrammID(int row, String bonusProgrammID) {
      setValueInternal(row, 0, bonusProgrammID);
    }

    /**
     * The cast is safe only while everything written to column 0 is a String; a value of another
     * type placed there through another path would fail here with ClassCastException.
     */
    public String getBonusProgrammID(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setBonusReferenzNumber(int row, String bonusReferenzNumber) {
      setValueInternal(row, 1, bonusReferenzNumber);
    }

    public String getBonusReferenzNumber(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * Column 2 is the only Long column in this table, so status values must be boxed as Long, not
     * Integer.
     */
    public void setBonusStatus(int row, Long bonusStatus) {
      setValueInternal(row, 2, bonusStatus);
    }

    public Long getBonusStatus(int row) {
      return (Long) getValueInternal(row, 2);
    }

    /**
     * Columns 3 and 4 both hold Dates, so mixing up enrollment and cancellation is not caught by
     * the types.
     */
    public void setEnrollmentDate(int row, Date enrollmentDate) {
      setValueInternal(row, 3, enrollmentDate);
    }

    public Date getEnrollmentDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setCancellationDate(int row, Date cancellationDate) {
      setValueInternal(row, 4, cancellationDate);
    }

    public Date getCancellationDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    /**
     * Generic column access used when the table is read by index; it routes through the typed
     * getters, so the column order lives only in those getters.
     */
    @Override
    public Object getValueAt(int row, int column) {
      // For example, getValueAt(2, 3) takes case 3 and calls getEnrollmentDate(2), which reads
      // getValueInternal(2, 3) and casts it to Date.
      switch (column) {
        case 0:
          return getBonusProgrammID(row);
        case 1:
          return getBonusReferenzNumber(row);
        case 2:
          return getBonusStatus(row);
        case 3:
          return getEnrollmentDate(row);
        case 4:
          return getCancellationDate(row);
        default:
          // Any column outside 0 to 4, including a negative one, gives null rather than an
          // exception, so a wrong index looks the same as an empty cell.
          return null;
      }
    }

    /**
     * Generic write path that casts the Object to the column's type and hands it to the typed
     * setter; a value of the wrong type fails the cast with ClassCastException before anything is
     * stored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // For example, setValueAt(0, 2, 5L) takes case 2 and calls setBonusStatus(0, 5L), storing
      // the value at row 0, column 2; a null value passes every cast and is stored as null.
      switch (column) {
        case 0:
          setBonusProgrammID(row, (String) value);
          break;
        case 1:
          setBonusReferenzNumber(row, (String) value);
          break;
        case 2:
          setBonusStatus(row, (Long) value);
          break;
        case 3:
          setEnrollmentDate(row, (Date) value);
          break;
        case 4:
          setCancellationDate(row, (Date) value);
          // An index with no case falls out of the switch, so writes to unknown columns are
          // silently dropped.
          break;
      }
    }

    /**
     * Must equal the number of cases handled above, so adding a column means changing the count,
     * both switches and a new accessor pair together.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }
  }

  /**
   * Six-column table: Long type, String temporary flag, two validity dates, the Date the entry was
   * set and a String naming who set it.
   */
  public class WaiverTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Column 0 holds a Long, so type codes written here must be boxed as Long.
     */
    public void setType(int row, Long type) {
      setValueInternal(row, 0, type);
    }

    public Long getType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Column 1 is typed String, not Boolean, so whatever text callers use for this value is passed
     * through unchecked.
     */
    public void setTemporary(int row, String temporary) {
      setValueInternal(row, 1, temporary);
    }

    public String getTemporary(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * Valid-from and valid-until are stored independently, and nothing here checks that one comes
     * before the other.
     */
    public void setWaiverValidFrom(int row, Date waiverValidFrom) {
      setValueInternal(row, 2, waiverValidFrom);
    }

    public Date getWaiverValidFrom(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setWaiverValidUntil(int row, Date waiverValidUntil) {
      setValueInternal(row, 3, waiverValidUntil);
    }

    public Date getWaiverValidUntil(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setSetAt(int row, Date setAt) {
      setValueInternal(row, 4, setAt);
    }

    public Date getSetAt(int row) {
      return (Date) getValueInternal(row, 4);
    }

    /**
     * Column 5 is the last column; a seventh column would need index 6 and a raised column count.
     */
    public void setSetBy(int row, String setBy) {
      setValueInternal(row, 5, setBy);
    }

    public String getSetBy(int row) {
      return (String) getValueInternal(row, 5);
    }

    /**
     * Read path by index, routed through the typed getters; for example getValueAt(1, 5) calls
     * getSetBy(1), which reads getValueInternal(1, 5) as a String.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getType(row);
        case 1:
          return getTemporary(row);
        case 2:
          return getWaiverValidFrom(row);
        case 3:
          return getWaiverValidUntil(row);
        case 4:
          return getSetAt(row);
        case 5:
          return getSetBy(row);
        default:
          // Columns outside 0 to 5 give null here, matching the unknown-column behavior of
          // BonusTable.
          return null;
      }
    }

    /**
     * Write path by index; for example setValueAt(0, 0, 3L) calls setType(0, 3L), while a String
     * passed for column 0 fails the Long cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setType(row, (Long) value);
          break;
        case 1:
          setTemporary(row, (String) value);
          break;
        case 2:
          setWaiverValidFrom(row, (Date) value);
          break;
        case 3:
          setWaiverValidUntil(row, (Date) value);
          break;
        case 4:
          setSetAt(row, (Date) value);
          break;
        case 5:
          setSetBy(row, (String) value);
          // Unknown columns reach no case and the value is dropped without an error.
          break;
      }
    }

    /**
     * Kept in step with the six cases of both switches above.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }
  }

  /**
   * Although listed after the tables, this is still a single String holder reached through
   * getApplicationSourceID.
   */
  public class ApplicationSourceID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ApplicationIID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AffinityBrandingPartner extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A plain String holder; its name is used as is, with no format rule applied to the value.
   */
  public class CAMSBWII extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PreviousAccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Last Date holder of the form, paired with PreviousAccountNumber, and read through
   * getDateOfProductChange like every other field.
   */
  public class DateOfProductChange extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

}
