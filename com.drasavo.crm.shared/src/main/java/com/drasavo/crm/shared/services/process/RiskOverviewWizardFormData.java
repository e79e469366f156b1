/*
 * Holds the data of a risk overview wizard form so it can be passed around as one serializable
 * bean. Seven plain properties are kept in private fields and read or written through annotated
 * getters and setters. Every other value sits in a nested field-data class, and each no-argument
 * getter fetches that object from the base class by its type. Four of these nested classes are
 * tables. In each table, typed per-column accessors and the generic getValueAt/setValueAt
 * dispatchers all address the same row/column store through fixed column indexes.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * The form data is a mix of two storage styles. The seven scalar properties at the top are
 * ordinary fields on this object. All other values live inside nested field-data objects owned by
 * the AbstractFormData base class, so callers read them with a call like getStatus().getValue(),
 * not through a direct property.
 */
public class RiskOverviewWizardFormData extends AbstractFormData {
  /**
   * A fixed serialization version id. It keeps serialized instances compatible while the class
   * shape stays the same. Each nested class below declares its own id for the same reason.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The boxed Long starts out null. A caller has to tell "not set" apart from any real number
   * before unboxing, or a NullPointerException follows.
   */
  private Long m_personNr;
  /**
   * This is kept as a String, not a number, so any leading zeros or non-digit characters survive
   * as given.
   */
  private String m_accountNo;
  private Long m_tlNr;
  /**
   * Unlike the boxed fields, this primitive boolean cannot be null. It reads false until
   * setClosed(true) is called, so "unknown" and "not closed" look the same.
   */
  private boolean m_closed;
  private Long m_mcNr;
  /**
   * The text is stored and returned exactly as given. Nothing in this class parses or checks it.
   */
  private String m_formStateXml;
  /**
   * Another nullable key. It is null until set, just like m_personNr and m_mcNr.
   */
  private Long m_companyNr;

  /**
   * Every scalar accessor pair carries the same annotation. Any new property added here should
   * keep the matching getter/setter naming and annotation so both sides are treated alike.
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public String getAccountNo() {
    return m_accountNo;
  }

  @BsiCaseBeanProperty
  public void setAccountNo(String accountNo) {
    this.m_accountNo = accountNo;
  }

  @BsiCaseBeanProperty
  public Long getTlNr() {
    return m_tlNr;
  }

  @BsiCaseBeanProperty
  public void setTlNr(Long tlNr) {
    this.m_tlNr = tlNr;
  }

  /**
   * The boolean getter uses the "is" prefix. Together with setClosed, that gives the JavaBeans
   * property name "closed".
   */
  @BsiCaseBeanProperty
  public boolean isClosed() {
    return m_closed;
  }

  @BsiCaseBeanProperty
  public void setClosed(boolean closed) {
    this.m_closed = closed;
  }

  @BsiCaseBeanProperty
  public Long getMcNr() {
    return m_mcNr;
  }

  @BsiCaseBeanProperty
  public void setMcNr(Long mcNr) {
    this.m_mcNr = mcNr;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  /**
   * Each of these getters asks the base class for the field-data object registered under the given
   * nested class. None of them builds a new object, so two calls hand back the same instance.
   * Changing the value through one reference is seen by every other caller.
   */
  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  /**
   * Both the getter name and the field class keep the upper-case "MCTL" spelling. Reflective
   * lookup goes by the class, so renaming one without the other breaks the call.
   */
  public MCTLKey getMCTLKey() {
    return getFieldByClass(MCTLKey.class);
  }

  public CCVOptionGroup getCCVOptionGroup() {
    return getFieldByClass(CCVOptionGroup.class);
  }

  public ADVCustomerNumber getADVCustomerNumber() {
    return getFieldByClass(ADVCustomerNumber.class);
  }

  public SpecialCustomer getSpecialCustomer() {
    return getFieldByClass(SpecialCustomer.class);
  }

  /**
   * The value is a Boolean that may be null, so it has three states: true, false and unset.
   */
  public IsInkassoClient getIsInkassoClient() {
    return getFieldByClass(IsInkassoClient.class);
  }

  public ACLCode getACLCode() {
    return getFieldByClass(ACLCode.class);
  }

  /**
   * The status is held as free text, not a code type. Any comparison against it is a plain string
   * match.
   */
  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public RiskScore getRiskScore() {
    return getFieldByClass(RiskScore.class);
  }

  public ApplicationScore getApplicationScore() {
    return getFieldByClass(ApplicationScore.class);
  }

  public EffectiveGlobalLimit getEffectiveGlobalLimit() {
    return getFieldByClass(EffectiveGlobalLimit.class);
  }

  public OpenDate getOpenDate() {
    return getFieldByClass(OpenDate.class);
  }

  public StatusLastChangeDate getStatusLastChangeDate() {
    return getFieldByClass(StatusLastChangeDate.class);
  }

  public Profession getProfession() {
    return getFieldByClass(Profession.class);
  }

  public YearlyIncome getYearlyIncome() {
    return getFieldByClass(YearlyIncome.class);
  }

  public Employer getEmployer() {
    return getFieldByClass(Employer.class);
  }

  public RelationshipID getRelationshipID() {
    return getFieldByClass(RelationshipID.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public OutstandingBalance getOutstandingBalance() {
    return getFieldByClass(OutstandingBalance.class);
  }

  public MinimalDue getMinimalDue() {
    return getFieldByClass(MinimalDue.class);
  }

  public DelinquentBalance getDelinquentBalance() {
    return getFieldByClass(DelinquentBalance.class);
  }

  public DelinquentAge getDelinquentAge() {
    return getFieldByClass(DelinquentAge.class);
  }

  public UnpaidRLS3Months getUnpaidRLS3Months() {
    return getFieldByClass(UnpaidRLS3Months.class);
  }

  public UnpaidRLS6Months getUnpaidRLS6Months() {
    return getFieldByClass(UnpaidRLS6Months.class);
  }

  public TurnoverYearToDate getTurnoverYearToDate() {
    return getFieldByClass(TurnoverYearToDate.class);
  }

  public TurnoverPreviousYear getTurnoverPreviousYear() {
    return getFieldByClass(TurnoverPreviousYear.class);
  }

  public TurnoverCashPreviousYear getTurnoverCashPreviousYear() {
    return getFieldByClass(TurnoverCashPreviousYear.class);
  }

  public TurnoverCashYearToDate getTurnoverCashYearToDate() {
    return getFieldByClass(TurnoverCashYearToDate.class);
  }

  public OverLimit getOverLimit() {
    return getFieldByClass(OverLimit.class);
  }

  /**
   * This returns the table field data for the rule rows, not a single value. Rows are read through
   * the indexed accessors on EditRules.
   */
  public EditRules getEditRules() {
    return getFieldByClass(EditRules.class);
  }

  public PositivZEKCheck getPositivZEKCheck() {
    return getFieldByClass(PositivZEKCheck.class);
  }

  public NegativZEKCheck getNegativZEKCheck() {
    return getFieldByClass(NegativZEKCheck.class);
  }

  public LastModifyZEKDate getLastModifyZEKDate() {
    return getFieldByClass(LastModifyZEKDate.class);
  }

  /**
   * This is the account table, not a single account value. Per-account figures appear both here as
   * rows and in the separate Account* value fields further down.
   */
  public Account getAccount() {
    return getFieldByClass(Account.class);
  }

  public AccountCurrency getAccountCurrency() {
    return getFieldByClass(AccountCurrency.class);
  }

  public AccountOpeningDate getAccountOpeningDate() {
    return getFieldByClass(AccountOpeningDate.class);
  }

  public AccountStatusLastChangeDate getAccountStatusLastChangeDate() {
    return getFieldByClass(AccountStatusLastChangeDate.class);
  }

  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  public BankGuarantee getBankGuarantee() {
    return getFieldByClass(BankGuarantee.class);
  }

  public BankGuaranteeValidTo getBankGuaranteeValidTo() {
    return getFieldByClass(BankGuaranteeValidTo.class);
  }

  public BankAccountNumber getBankAccountNumber() {
    return getFieldByClass(BankAccountNumber.class);
  }

  public IBAN getIBAN() {
    return getFieldByClass(IBAN.class);
  }

  public IBANCheckNumber getIBANCheckNumber() {
    return getFieldByClass(IBANCheckNumber.class);
  }

  public IBANCountryCode getIBANCountryCode() {
    return getFieldByClass(IBANCountryCode.class);
  }

  public AccountPayerIID getAccountPayerIID() {
    return getFieldByClass(AccountPayerIID.class);
  }

  public AccountPaymentType getAccountPaymentType() {
    return getFieldByClass(AccountPaymentType.class);
  }

  public AccountStatementCycleDay getAccountStatementCycleDay() {
    return getFieldByClass(AccountStatementCycleDay.class);
  }

  public AccountMinimalDue getAccountMinimalDue() {
    return getFieldByClass(AccountMinimalDue.class);
  }

  public AccountDelinquentAge getAccountDelinquentAge() {
    return getFieldByClass(AccountDelinquentAge.class);
  }

  public AccountDelinquentHistory getAccountDelinquentHistory() {
    return getFieldByClass(AccountDelinquentHistory.class);
  }

  public AccountUnpaidRLS3Months getAccountUnpaidRLS3Months() {
    return getFieldByClass(AccountUnpaidRLS3Months.class);
  }

  public AccountUnpaidRLS6Months getAccountUnpaidRLS6Months() {
    return getFieldByClass(AccountUnpaidRLS6Months.class);
  }

  public AccountTurnoverYearToDate getAccountTurnoverYearToDate() {
    return getFieldByClass(AccountTurnoverYearToDate.class);
  }

  public AccountTurnoverPreviousYear getAccountTurnoverPreviousYear() {
    return getFieldByClass(AccountTurnoverPreviousYear.class);
  }

  public AccountTurnoverCashPreviousYear getAccountTurnoverCashPreviousYear() {
    return getFieldByClass(AccountTurnoverCashPreviousYear.class);
  }

  public AccountTurnoverCashYearToDate getAccountTurnoverCashYearToDate() {
    return getFieldByClass(AccountTurnoverCashYearToDate.class);
  }

  public AccountLastPaymentAmount getAccountLastPaymentAmount() {
    return getFieldByClass(AccountLastPaymentAmount.class);
  }

  public AccountLastPaymentDate getAccountLastPaymentDate() {
    return getFieldByClass(AccountLastPaymentDate.class);
  }

  public AccountOverlimit getAccountOverlimit() {
    return getFieldByClass(AccountOverlimit.class);
  }

  /**
   * This returns the statement table with its three columns per row.
   */
  public Statement getStatement() {
    return getFieldByClass(Statement.class);
  }

  /**
   * This returns the transaction table. It is the only table here that mixes Integer count columns
   * with Double amount columns.
   */
  public Transaction getTransaction() {
    return getFieldByClass(Transaction.class);
  }

  /**
   * This is the last field getter. It returns the free-text notes field.
   */
  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * These are non-static inner classes, so Java only lets an instance exist together with an
   * enclosing RiskOverviewWizardFormData. The type argument fixes what getValue() returns and what
   * setValue() accepts.
   */
  public class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is a mutable java.util.Date. Whoever changes the returned object in place changes
   * the stored value too.
   */
  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class MCTLKey extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is a Boolean option, and null is possible when nothing has been chosen.
   */
  public class CCVOptionGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ADVCustomerNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Although the name reads like a flag, the value is a Long. Callers compare numbers, not
   * true/false.
   */
  public class SpecialCustomer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class IsInkassoClient extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The code is kept as a String value.
   */
  public class ACLCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RiskScore extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ApplicationScore extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The limit is an Integer, while the balances and amounts below are Double. Code that copies
   * between them must convert explicitly.
   */
  public class EffectiveGlobalLimit extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class OpenDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class StatusLastChangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Profession extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Income and the following balances hold Double values that may be null when no figure was
   * loaded.
   */
  public class YearlyIncome extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class Employer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RelationshipID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OutstandingBalance extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class MinimalDue extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class DelinquentBalance extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The age is a Double, not an Integer day count, so fractional values are allowed by the type.
   */
  public class DelinquentAge extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This holds a Double for a three-month window. The six-month sibling below has the same type.
   */
  public class UnpaidRLS3Months extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class UnpaidRLS6Months extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class TurnoverYearToDate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class TurnoverPreviousYear extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class TurnoverCashPreviousYear extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class TurnoverCashYearToDate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This is the last Double amount in the first group. Account-level counterparts follow later as
   * separate classes.
   */
  public class OverLimit extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This is a ten-column table. Each column index from 0 to 9 is bound to one typed getter/setter
   * pair, and that same index appears in getValueAt and setValueAt. Adding, removing or reordering
   * a column means changing the count, the pair and both switches together.
   */
  public class EditRules extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * The count must equal the number of columns the accessors use, indexes 0 through 9 here. A
     * mismatch would leave a column unreachable or point past the row's store.
     */
    @Override
    public int getColumnCount() {
      return 10;
    }

    /**
     * Column 0 is read with an unchecked cast to String. A non-String stored there by other means
     * fails with ClassCastException on read.
     */
    public String getEditRulesStrategy(int row) {
      return (String) getValueInternal(row, 0);
    }

    /**
     * The row index is passed straight to the base class. Adding rows first is up to the caller,
     * since nothing here creates or checks rows.
     */
    public void setEditRulesStrategy(int row, String editRulesStrategy) {
      setValueInternal(row, 0, editRulesStrategy);
    }

    public String getEditRulesType(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setEditRulesType(int row, String editRulesType) {
      setValueInternal(row, 1, editRulesType);
    }

    public String getEditRulesAccountNumber(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setEditRulesAccountNumber(int row, String editRulesAccountNumber) {
      setValueInternal(row, 2, editRulesAccountNumber);
    }

    /**
     * Column 3 holds a Date. It is the first non-String column in this table.
     */
    public Date getEditRulesDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setEditRulesDate(int row, Date editRulesDate) {
      setValueInternal(row, 3, editRulesDate);
    }

    /**
     * Columns 4 to 6 hold Double amounts.
     */
    public Double getEditRulesOutstanding(int row) {
      return (Double) getValueInternal(row, 4);
    }

    public void setEditRulesOutstanding(int row, Double editRulesOutstanding) {
      setValueInternal(row, 4, editRulesOutstanding);
    }

    public Double getEditRulesMinPayment(int row) {
      return (Double) getValueInternal(row, 5);
    }

    public void setEditRulesMinPayment(int row, Double editRulesMinPayment) {
      setValueInternal(row, 5, editRulesMinPayment);
    }

    public Double getEditRulesDelinquentBalance(int row) {
      return (Double) getValueInternal(row, 6);
    }

    public void setEditRulesDelinquentBalance(int row, Double editRulesDelinquentBalance) {
      setValueInternal(row, 6, editRulesDelinquentBalance);
    }

    /**
     * Column 7 is the second Date column, separate from column 3.
     */
    public Date getEditRulesGenerated(int row) {
      return (Date) getValueInternal(row, 7);
    }

    public void setEditRulesGenerated(int row, Date editRulesGenerated) {
      setValueInternal(row, 7, editRulesGenerated);
    }

    /**
     * Column 8 is a String.
     */
    public String getEditRulesGrundeKontaktgrund(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setEditRulesGrundeKontaktgrund(int row, String editRulesGrundeKontaktgrund) {
      setValueInternal(row, 8, editRulesGrundeKontaktgrund);
    }

    /**
     * Column 9, the last String column, is the highest valid index for this table.
     */
    public String getEditRulesCaseReason(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setEditRulesCaseReason(int row, String editRulesCaseReason) {
      setValueInternal(row, 9, editRulesCaseReason);
    }

    /**
     * This is the generic read path, used by code that walks columns by number. It forwards to the
     * typed getter for that index. For example, getValueAt(2, 4) calls getEditRulesOutstanding(2),
     * which reads getValueInternal(2, 4) and returns it as a Double.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getEditRulesStrategy(row);
        case 1:
          return getEditRulesType(row);
        case 2:
          return getEditRulesAccountNumber(row);
        case 3:
          return getEditRulesDate(row);
        case 4:
          return getEditRulesOutstanding(row);
        case 5:
          return getEditRulesMinPayment(row);
        case 6:
          return getEditRulesDelinquentBalance(row);
        case 7:
          return getEditRulesGenerated(row);
        case 8:
          return getEditRulesGrundeKontaktgrund(row);
        case 9:
          return getEditRulesCaseReason(row);
        // Any column outside 0 to 9 gives null. A caller cannot tell this apart from a real cell
        // that happens to be empty.
        default:
          return null;
      }
    }

    /**
     * This is the generic write path. It casts the Object to the column's type before storing it.
     * For example, setValueAt(0, 3, someDate) stores a Date, while setValueAt(0, 4,
     * Integer.valueOf(5)) throws ClassCastException because column 4 expects a Double. A null
     * value passes every cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setEditRulesStrategy(row, (String) value);
          break;
        case 1:
          setEditRulesType(row, (String) value);
          break;
        case 2:
          setEditRulesAccountNumber(row, (String) value);
          break;
        case 3:
          setEditRulesDate(row, (Date) value);
          break;
        case 4:
          setEditRulesOutstanding(row, (Double) value);
          break;
        case 5:
          setEditRulesMinPayment(row, (Double) value);
          break;
        case 6:
          setEditRulesDelinquentBalance(row, (Double) value);
          break;
        case 7:
          setEditRulesGenerated(row, (Date) value);
          break;
        case 8:
          setEditRulesGrundeKontaktgrund(row, (String) value);
          break;
        case 9:
          setEditRulesCaseReason(row, (String) value);
          break;
        // Writes to unknown column indexes are dropped with no error. A wrong index therefore
        // changes nothing rather than failing.
        default:
          break;
      }
    }
  }

  /**
   * There are two separate Boolean fields for the two check outcomes. Each one may be null on its
   * own, and nothing ties the two together.
   */
  public class PositivZEKCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class NegativZEKCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This date travels separately from the two check flags above.
   */
  public class LastModifyZEKDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This is a six-column account table. Index, accessor pair and switch case line up the same way
   * as in EditRules, so a change to one column must be made in all four places.
   */
  public class Account extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Columns 0 through 5 are used below, so the count is 6.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }

    /**
     * Columns 0 and 1 hold String key and status text.
     */
    public String getAccountKey(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setAccountKey(int row, String accountKey) {
      setValueInternal(row, 0, accountKey);
    }

    public String getAccountStatus(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setAccountStatus(int row, String accountStatus) {
      setValueInternal(row, 1, accountStatus);
    }

    /**
     * Column 2 is a Double amount and column 3 is a Date.
     */
    public Double getAccountLastPayment(int row) {
      return (Double) getValueInternal(row, 2);
    }

    public void setAccountLastPayment(int row, Double accountLastPayment) {
      setValueInternal(row, 2, accountLastPayment);
    }

    public Date getAccountDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setAccountDate(int row, Date accountDate) {
      setValueInternal(row, 3, accountDate);
    }

    /**
     * The accessor name is used exactly as spelled. It is matched by getValueAt and setValueAt
     * case 4, so a rename must be made in both.
     */
    public Double getAccontOutstandingBalance(int row) {
      return (Double) getValueInternal(row, 4);
    }

    public void setAccontOutstandingBalance(int row, Double accontOutstandingBalance) {
      setValueInternal(row, 4, accontOutstandingBalance);
    }

    /**
     * Column 5 is the last Double column and the highest valid index.
     */
    public Double getAccountDelinquentBalance(int row) {
      return (Double) getValueInternal(row, 5);
    }

    public void setAccountDelinquentBalance(int row, Double accountDelinquentBalance) {
      setValueInternal(row, 5, accountDelinquentBalance);
    }

    /**
     * This forwards the index to the typed getter. For example, getValueAt(1, 5) returns
     * getAccountDelinquentBalance(1), and index 6 or above returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAccountKey(row);
        case 1:
          return getAccountStatus(row);
        case 2:
          return getAccountLastPayment(row);
        case 3:
          return getAccountDate(row);
        case 4:
          return getAccontOutstandingBalance(row);
        case 5:
          return getAccountDelinquentBalance(row);
        default:
          return null;
      }
    }

    /**
     * This casts per column and then stores the value. Giving a String to column 2 throws
     * ClassCastException, and indexes outside 0 to 5 are silently ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAccountKey(row, (String) value);
          break;
        case 1:
          setAccountStatus(row, (String) value);
          break;
        case 2:
          setAccountLastPayment(row, (Double) value);
          break;
        case 3:
          setAccountDate(row, (Date) value);
          break;
        case 4:
          setAccontOutstandingBalance(row, (Double) value);
          break;
        case 5:
          setAccountDelinquentBalance(row, (Double) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * From here on come account-level single values that sit beside the Account table rows. They are
   * separate objects and are not kept in step with the table.
   */
  public class AccountCurrency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This and the next field hold Date values for the account.
   */
  public class AccountOpeningDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountStatusLastChangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerCategory extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The guarantee amount is a Double and its end date is a Date. Either can be null on its own.
   */
  public class BankGuarantee extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BankAccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The IBAN, its check number and its country code are three separate Strings. Nothing here puts
   * them together or checks them against each other.
   */
  public class IBAN extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class IBANCheckNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class IBANCountryCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountPayerIID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountPaymentType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The cycle day is held as a String, not a number. Arithmetic on it would need parsing first.
   */
  public class AccountStatementCycleDay extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountMinimalDue extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountDelinquentAge extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The delinquent history is a single Double value, not a list.
   */
  public class AccountDelinquentHistory extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountUnpaidRLS3Months extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountUnpaidRLS6Months extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountTurnoverYearToDate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountTurnoverPreviousYear extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountTurnoverCashPreviousYear extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountTurnoverCashYearToDate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The last payment amount and its date are stored apart. Each may be null.
   */
  public class AccountLastPaymentAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountLastPaymentDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This is the last account-level value before the two remaining tables.
   */
  public class AccountOverlimit extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This is a three-column statement table with columns 0 to 2. It follows the same
   * index-to-accessor scheme as the other tables.
   */
  public class Statement extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 3;
    }

    public Date getStatementDate(int row) {
      return (Date) getValueInternal(row, 0);
    }

    public void setStatementDate(int row, Date statementDate) {
      setValueInternal(row, 0, statementDate);
    }

    /**
     * This getter takes a row index and belongs to this table only. It is a different member from
     * the outer no-argument getDelinquentBalance(), which returns the single-value field.
     */
    public Double getDelinquentBalance(int row) {
      return (Double) getValueInternal(row, 1);
    }

    public void setDelinquentBalance(int row, Double delinquentBalance) {
      setValueInternal(row, 1, delinquentBalance);
    }

    /**
     * Column 2 is the last valid index here.
     */
    public Double getBalancesOutstanding(int row) {
      return (Double) getValueInternal(row, 2);
    }

    public void setBalancesOutstanding(int row, Double balancesOutstanding) {
      setValueInternal(row, 2, balancesOutstanding);
    }

    /**
     * For example, getValueAt(0, 0) returns the row-0 statement Date, and getValueAt(0, 3) returns
     * null because 3 is out of range.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getStatementDate(row);
        case 1:
          return getDelinquentBalance(row);
        case 2:
          return getBalancesOutstanding(row);
        default:
          return null;
      }
    }

    /**
     * Column 0 expects a Date and columns 1 and 2 expect Doubles. A mismatched type throws
     * ClassCastException, and unknown columns are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setStatementDate(row, (Date) value);
          break;
        case 1:
          setDelinquentBalance(row, (Double) value);
          break;
        case 2:
          setBalancesOutstanding(row, (Double) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * This is a five-column transaction table. Columns 0 and 1 hold Double amounts, columns 2 and 3
   * hold Integer counts, and column 4 holds a String category.
   */
  public class Transaction extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 5;
    }

    public Double getAmountLast180Days(int row) {
      return (Double) getValueInternal(row, 0);
    }

    public void setAmountLast180Days(int row, Double amountLast180Days) {
      setValueInternal(row, 0, amountLast180Days);
    }

    public Double getAmountLast30Days(int row) {
      return (Double) getValueInternal(row, 1);
    }

    public void setAmountLast30Days(int row, Double amountLast30Days) {
      setValueInternal(row, 1, amountLast30Days);
    }

    /**
     * The count columns are Integer. Storing a Long through setValueAt fails the cast, even when
     * the number is small.
     */
    public Integer getNumberLast180Days(int row) {
      return (Integer) getValueInternal(row, 2);
    }

    public void setNumberLast180Days(int row, Integer numberLast180Days) {
      setValueInternal(row, 2, numberLast180Days);
    }

    public Integer getNumberLast30Days(int row) {
      return (Integer) getValueInternal(row, 3);
    }

    public void setNumberLast30Days(int row, Integer numberLast30Days) {
      setValueInternal(row, 3, numberLast30Days);
    }

    /**
     * Column 4 is the String category and the highest valid index.
     */
    public String getTransactionCategory(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setTransactionCategory(int row, String transactionCategory) {
      setValueInternal(row, 4, transactionCategory);
    }

    /**
     * For example, getValueAt(3, 2) returns getNumberLast180Days(3) as an Integer, and
     * getValueAt(3, 5) returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAmountLast180Days(row);
        case 1:
          return getAmountLast30Days(row);
        case 2:
          return getNumberLast180Days(row);
        case 3:
          return getNumberLast30Days(row);
        case 4:
          return getTransactionCategory(row);
        default:
          return null;
      }
    }

    /**
     * This casts to Double for columns 0 and 1, to Integer for columns 2 and 3, and to String for
     * column 4. For example, setValueAt(0, 1, 12.5) stores 12.5 as the row-0 amount, while passing
     * 12.5 to column 2 throws ClassCastException.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAmountLast180Days(row, (Double) value);
          break;
        case 1:
          setAmountLast30Days(row, (Double) value);
          break;
        case 2:
          setNumberLast180Days(row, (Integer) value);
          break;
        case 3:
          setNumberLast30Days(row, (Integer) value);
          break;
        case 4:
          setTransactionCategory(row, (String) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * This is a single free-text value. It is reached through getNotes(), the last field getter.
   */
  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
