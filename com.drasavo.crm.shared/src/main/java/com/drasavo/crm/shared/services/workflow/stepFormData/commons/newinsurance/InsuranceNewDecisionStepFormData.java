/*
 * Carries the data of an insurance decision step between the parts of a Scout form as a
 * serializable form-data object. Plain bean properties hold the account and card numbers, the
 * insurance type, the loss amount, two untyped transaction lists and the selected refusal reasons.
 * Nested field-data classes hold the form's value fields and two transaction tables, and each is
 * fetched through getFieldByClass using the nested class as its key. Both tables share one
 * sixteen-column layout, in which typed per-column accessors and index-based getValueAt/setValueAt
 * all read and write through getValueInternal and setValueInternal.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.newinsurance;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB can bind this class as an XML root element, so the bean properties below become part of its
 * XML form.
 */
@XmlRootElement
public class InsuranceNewDecisionStepFormData extends AbstractZalvovioFormData {

  /**
   * Fixed at 1 so that serialized instances stay compatible only as long as the serialized shape
   * is kept compatible by hand.
   */
  private static final long serialVersionUID = 1L;

  private Long m_accountNr;
  private Long m_cardNr;
  /**
   * Raw ArrayList, so the element type is not checked at compile time and callers must know what
   * the list holds.
   */
  private ArrayList m_transactionDebitList;
  private ArrayList m_transactionCreditList;
  private Long m_insuranceType;
  private Double m_lossAmount;
  /**
   * Kept apart from the ReasonsForRefusal field data, which holds a Long[]; nothing in this class
   * copies values between the two.
   */
  private ArrayList<Long> m_reasonsForRefusalSelectedList;

  /**
   * Like every bean accessor here, it stores and returns the reference as given, without copying
   * or validation, and accepts null.
   */
  @BsiCaseBeanProperty
  public void setLossAmount(Double lossAmount) {
    this.m_lossAmount = lossAmount;
  }

  @BsiCaseBeanProperty
  public Double getLossAmount() {
    return m_lossAmount;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    this.m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  /**
   * Returns the held list itself, so changes a caller makes to it are visible through this object.
   */
  @BsiCaseBeanProperty
  public ArrayList getTransactionDebitList() {
    return m_transactionDebitList;
  }

  @BsiCaseBeanProperty
  public void setTransactionDebitList(ArrayList transactionList) {
    this.m_transactionDebitList = transactionList;
  }

  @BsiCaseBeanProperty
  public ArrayList getTransactionCreditList() {
    return m_transactionCreditList;
  }

  @BsiCaseBeanProperty
  public void setTransactionCreditList(ArrayList transactionList) {
    this.m_transactionCreditList = transactionList;
  }

  @BsiCaseBeanProperty
  public ArrayList<Long> getReasonsForRefusalSelectedList() {
    return m_reasonsForRefusalSelectedList;
  }

  @BsiCaseBeanProperty
  public void setReasonsForRefusalSelectedList(ArrayList<Long> reasonsForRefusalSelectedList) {
    this.m_reasonsForRefusalSelectedList = reasonsForRefusalSelectedList;
  }

  @BsiCaseBeanProperty
  public Long getInsuranceType() {
    return m_insuranceType;
  }

  /**
   * The parameter has the same name as the field, so the this. qualifier is what makes the
   * assignment reach the field; without it the parameter would be assigned to itself and the field
   * would stay unchanged.
   */
  @BsiCaseBeanProperty
  public void setInsuranceType(Long m_insuranceType) {
    this.m_insuranceType = m_insuranceType;
  }

  /**
   * Looks up the field data instance registered for the nested class in the inherited base class,
   * so the nested class itself serves as the key.
   */
  public DamageAmountFinal getDamageAmountFinal() {
    return getFieldByClass(DamageAmountFinal.class);
  }

  public SaldoDebit getSaldoDebit() {
    return getFieldByClass(SaldoDebit.class);
  }

  public Decision getDecision() {
    return getFieldByClass(Decision.class);
  }

  /**
   * Declared as a non-static inner class, so each instance is tied to an enclosing form-data
   * instance; the value type Double comes from the generic argument.
   */
  public class DamageAmountFinal extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Stores the decision as an Integer value, unlike the Long values used by the bean properties.
   */
  public class Decision extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Double value in the same way as DamageAmountFinal, but as a separate field looked up
   * through its own class.
   */
  public class SaldoDebit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the credit table's field data, found by its class in the same way as the value fields.
   */
  public CreditTransactionsTable getCreditTransactionsTable() {
    return getFieldByClass(CreditTransactionsTable.class);
  }

  public ReasonsForRefusal getReasonsForRefusal() {
    return getFieldByClass(ReasonsForRefusal.class);
  }

  /**
   * A Long[] value, so one field holds several selected reasons at once; an empty selection and a
   * null value are different states.
   */
  public class ReasonsForRefusal extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Table field data for credit transactions, with column positions fixed by the accessors below;
   * a row's values are reached only through these column indices.
   */
  public class CreditTransactionsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must equal the highest column index used by the accessors plus one (15 + 1 = 16); adding a
      // column means changing this count, a new accessor pair and both switch statements together.
      return 16;
    }

    public Boolean getIsSelected(int row) {
      // The cast fails with a ClassCastException if something other than a Boolean was stored in
      // column 0, for example through setValueInternal directly.
      return (Boolean) getValueInternal(row, 0);
    }

    public void setIsSelected(int row, Boolean isSelected) {
      setValueInternal(row, 0, isSelected);
    }

    /**
     * Column 1 is typed as String, so a numeric card or account number has to be converted before
     * it is stored here.
     */
    public String getCardNrOrAccount(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setCardNrOrAccount(int row, String cardNrOrAccount) {
      setValueInternal(row, 1, cardNrOrAccount);
    }

    /**
     * Columns 2 and 3 both hold java.util.Date values, read through the same cast pattern.
     */
    public Date getDate(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 2, date);
    }

    public Date getValuta(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setValuta(int row, Date valuta) {
      setValueInternal(row, 3, valuta);
    }

    public String getBeschreibung(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setBeschreibung(int row, String beschreibung) {
      setValueInternal(row, 4, beschreibung);
    }

    public String getCity(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCity(int row, String city) {
      setValueInternal(row, 5, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 6, country);
    }

    public String getOriginalCurrency(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setOriginalCurrency(int row, String originalCurrency) {
      setValueInternal(row, 7, originalCurrency);
    }

    /**
     * Amount columns 8 and 10 are Double; storing an Integer there and then reading it back fails
     * at the cast.
     */
    public Double getOriginalAmount(int row) {
      return (Double) getValueInternal(row, 8);
    }

    public void setOriginalAmount(int row, Double originalAmount) {
      setValueInternal(row, 8, originalAmount);
    }

    public String getBillingCurrency(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setBillingCurrency(int row, String billingCurrency) {
      setValueInternal(row, 9, billingCurrency);
    }

    public Double getStatementBalance(int row) {
      return (Double) getValueInternal(row, 10);
    }

    public void setStatementBalance(int row, Double statementBalance) {
      setValueInternal(row, 10, statementBalance);
    }

    /**
     * Column 11 is a Boolean, so a row can hold true, false or null.
     */
    public Boolean getSettled(int row) {
      return (Boolean) getValueInternal(row, 11);
    }

    public void setSettled(int row, Boolean settled) {
      setValueInternal(row, 11, settled);
    }

    public Date getStatementDate(int row) {
      return (Date) getValueInternal(row, 12);
    }

    public void setStatementDate(int row, Date statementDate) {
      setValueInternal(row, 12, statementDate);
    }

    public String getMCCCode(int row) {
      return (String) getValueInternal(row, 13);
    }

    public void setMCCCode(int row, String mCCCode) {
      setValueInternal(row, 13, mCCCode);
    }

    public String getARNNummer(int row) {
      return (String) getValueInternal(row, 14);
    }

    public void setARNNummer(int row, String aRNNummer) {
      setValueInternal(row, 14, aRNNummer);
    }

    public String getPOSEntry(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setPOSEntry(int row, String pOSEntry) {
      setValueInternal(row, 15, pOSEntry);
    }

    /**
     * Maps a column index to its typed getter; for example column 8 calls getOriginalAmount(row),
     * which reads getValueInternal(row, 8) and returns it as a Double.
     */
    public Object getValueAt(int row, int column) {

      switch (column) {

        case 0:
          return getIsSelected(row);

        case 1:
          return getCardNrOrAccount(row);

        case 2:
          return getDate(row);

        case 3:
          return getValuta(row);

        case 4:
          return getBeschreibung(row);

        case 5:
          return getCity(row);

        case 6:
          return getCountry(row);

        case 7:
          return getOriginalCurrency(row);

        case 8:
          return getOriginalAmount(row);

        case 9:
          return getBillingCurrency(row);

        case 10:
          return getStatementBalance(row);

        case 11:
          return getSettled(row);

        case 12:
          return getStatementDate(row);

        case 13:
          return getMCCCode(row);

        case 14:
          return getARNNummer(row);

        case 15:
          return getPOSEntry(row);

        // Any column outside 0 to 15 returns null instead of throwing, so a caller cannot tell
        // this apart from an empty cell.
        default:
          return null;
      }
    }

    /**
     * Routes a value to the typed setter for its column; the cast in each case throws a
     * ClassCastException before anything is stored when the value has the wrong type, while null
     * passes every cast.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {

      switch (column) {

        case 0:
          setIsSelected(row, (Boolean) value);
          break;

        case 1:
          setCardNrOrAccount(row, (String) value);
          break;
        case 2:
          setDate(row, (Date) value);
          break;
        case 3:
          setValuta(row, (Date) value);
          break;
        case 4:
          setBeschreibung(row, (String) value);
          break;
        case 5:
          setCity(row, (String) value);
          break;
        case 6:
          setCountry(row, (String) value);
          break;
        case 7:
          setOriginalCurrency(row, (String) value);
          break;
        case 8:
          setOriginalAmount(row, (Double) value);
          break;
        case 9:
          setBillingCurrency(row, (String) value);
          break;
        case 10:
          setStatementBalance(row, (Double) value);
          break;
        case 11:
          setSettled(row, (Boolean) value);
          break;
        case 12:
          setStatementDate(row, (Date) value);
          break;
        case 13:
          setMCCCode(row, (String) value);
          break;
        case 14:
          setARNNummer(row, (String) value);
          break;
        case 15:
          setPOSEntry(row, (String) value);
          // There is no default branch, so a column outside 0 to 15 changes nothing and raises no
          // error.
          break;
      }
    }
  }

  /**
   * Returns the debit table's field data through the same class-keyed lookup.
   */
  public DebitTransactionsTable getDebitTransactionsTable() {
    return getFieldByClass(DebitTransactionsTable.class);
  }

  /**
   * Uses the same sixteen columns in the same order as CreditTransactionsTable, with no shared
   * base class, so any change to the column layout has to be repeated in both tables to keep them
   * matching.
   */
  public class DebitTransactionsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Sixteen columns, indices 0 to 15, which must agree with the accessors and both switches
      // below.
      return 16;
    }

    /**
     * Column 0 holds the row's selection flag as a Boolean; a row that was never set reads as
     * null.
     */
    public Boolean getIsSelected(int row) {
      return (Boolean) getValueInternal(row, 0);
    }

    public void setIsSelected(int row, Boolean isSelected) {
      setValueInternal(row, 0, isSelected);
    }

    public String getCardNrOrAccount(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setCardNrOrAccount(int row, String cardNrOrAccount) {
      setValueInternal(row, 1, cardNrOrAccount);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 2, date);
    }

    public Date getValuta(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setValuta(int row, Date valuta) {
      setValueInternal(row, 3, valuta);
    }

    public String getBeschreibung(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setBeschreibung(int row, String beschreibung) {
      setValueInternal(row, 4, beschreibung);
    }

    public String getCity(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCity(int row, String city) {
      setValueInternal(row, 5, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 6, country);
    }

    public String getOriginalCurrency(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setOriginalCurrency(int row, String originalCurrency) {
      setValueInternal(row, 7, originalCurrency);
    }

    public Double getOriginalAmount(int row) {
      return (Double) getValueInternal(row, 8);
    }

    public void setOriginalAmount(int row, Double originalAmount) {
      setValueInternal(row, 8, originalAmount);
    }

    public String getBillingCurrency(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setBillingCurrency(int row, String billingCurrency) {
      setValueInternal(row, 9, billingCurrency);
    }

    /**
     * Column 10 holds the statement balance as a Double, separate from the original amount in
     * column 8.
     */
    public Double getStatementBalance(int row) {
      return (Double) getValueInternal(row, 10);
    }

    public void setStatementBalance(int row, Double statementBalance) {
      setValueInternal(row, 10, statementBalance);
    }

    public Boolean getSettled(int row) {
      return (Boolean) getValueInternal(row, 11);
    }

    public void setSettled(int row, Boolean settled) {
      setValueInternal(row, 11, settled);
    }

    public Date getStatementDate(int row) {
      return (Date) getValueInternal(row, 12);
    }

    public void setStatementDate(int row, Date statementDate) {
      setValueInternal(row, 12, statementDate);
    }

    public String getMCCCode(int row) {
      return (String) getValueInternal(row, 13);
    }

    public void setMCCCode(int row, String mCCCode) {
      setValueInternal(row, 13, mCCCode);
    }

    public String getARNNummer(int row) {
      return (String) getValueInternal(row, 14);
    }

    public void setARNNummer(int row, String aRNNummer) {
      setValueInternal(row, 14, aRNNummer);
    }

    public String getPOSEntry(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setPOSEntry(int row, String pOSEntry) {
      setValueInternal(row, 15, pOSEntry);
    }

    /**
     * Same index-to-getter mapping as the credit table; for example column 12 returns
     * getStatementDate(row) as a Date.
     */
    public Object getValueAt(int row, int column) {

      switch (column) {

        case 0:
          return getIsSelected(row);

        case 1:
          return getCardNrOrAccount(row);

        case 2:
          return getDate(row);

        case 3:
          return getValuta(row);

        case 4:
          return getBeschreibung(row);

        case 5:
          return getCity(row);

        case 6:
          return getCountry(row);

        case 7:
          return getOriginalCurrency(row);

        case 8:
          return getOriginalAmount(row);

        case 9:
          return getBillingCurrency(row);

        case 10:
          return getStatementBalance(row);

        case 11:
          return getSettled(row);

        case 12:
          return getStatementDate(row);

        case 13:
          return getMCCCode(row);

        case 14:
          return getARNNummer(row);

        case 15:
          return getPOSEntry(row);

        default:
          // Unknown columns yield null here as well.
          return null;
      }
    }

    /**
     * Same dispatch as the credit table's setValueAt; a mistyped value fails at the cast and
     * nothing is stored.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {

      switch (column) {

        case 0:
          setIsSelected(row, (Boolean) value);
          break;

        case 1:
          setCardNrOrAccount(row, (String) value);
          break;
        case 2:
          setDate(row, (Date) value);
          break;
        case 3:
          setValuta(row, (Date) value);
          break;
        case 4:
          setBeschreibung(row, (String) value);
          break;
        case 5:
          setCity(row, (String) value);
          break;
        case 6:
          setCountry(row, (String) value);
          break;
        case 7:
          setOriginalCurrency(row, (String) value);
          break;
        case 8:
          setOriginalAmount(row, (Double) value);
          break;
        case 9:
          setBillingCurrency(row, (String) value);
          break;
        case 10:
          setStatementBalance(row, (Double) value);
          break;
        case 11:
          setSettled(row, (Boolean) value);
          break;
        case 12:
          setStatementDate(row, (Date) value);
          break;
        case 13:
          setMCCCode(row, (String) value);
          break;
        case 14:
          setARNNummer(row, (String) value);
          break;
        case 15:
          setPOSEntry(row, (String) value);
          // As in the credit table, no default branch, so an out-of-range column leaves the row
          // unchanged.
          break;
      }
    }
  }

}
