/*
 * Carries the data of a transaction step form. It holds account and card numbers, a debit balance,
 * the formularName and bamLetter strings, two lists of transactions, a Boolean confirm field, and
 * two sixteen-column tables of credit and debit transactions. Plain properties live in private
 * fields with annotated getters and setters, while the tables and the confirm field are field data
 * reached through getFieldByClass. In each table, typed per-column accessors wrap getValueInternal
 * and setValueInternal, and getValueAt and setValueAt dispatch to those accessors by column index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.ArrayList;
import java.util.Date;

public class TableTransactionStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  private Date m_transactionDebitSearchDateTo;
  private Date m_transactionCreditSearchDateTo;
  /**
   * Balance held as a Double object, so it starts as null and setSaldoDebit accepts null as well
   * as a number.
   */
  private Double m_saldoDebit;
  private Long m_accountNr;
  /**
   * Raw ArrayList, so the element type is not fixed and code reading the credit or debit list must
   * cast each element itself.
   */
  private ArrayList m_transactionCreditList;
  private Long m_cardNr;
  private Date m_transactionDebitSearchDateFrom;
  private ArrayList m_transactionDebitList;
  private Date m_transactionCreditSearchDateFrom;
  private String m_bamLetter;
  private String m_formularName;

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public String getFormularName() {
    return m_formularName;
  }

  @BsiCaseBeanProperty
  public void setFormularName(String formularName) {
    m_formularName = formularName;
  }

  @BsiCaseBeanProperty
  public String getBamLetter() {
    return m_bamLetter;
  }

  @BsiCaseBeanProperty
  public void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }

  /**
   * Card and account numbers are separate Long properties; setting one leaves the other unchanged.
   */
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  /**
   * Returns the stored list itself, not a copy, so elements a caller adds or removes change what
   * this form data holds.
   */
  @BsiCaseBeanProperty
  public ArrayList getTransactionDebitList() {
    return m_transactionDebitList;
  }

  /**
   * Keeps the reference passed in, so the caller and this form data share one list afterwards;
   * passing null clears the property.
   */
  @BsiCaseBeanProperty
  public void setTransactionDebitList(ArrayList transactionList) {
    m_transactionDebitList = transactionList;
  }

  @BsiCaseBeanProperty
  public ArrayList getTransactionCreditList() {
    return m_transactionCreditList;
  }

  /**
   * Same reference semantics as setTransactionDebitList, applied to the separate credit list
   * field.
   */
  @BsiCaseBeanProperty
  public void setTransactionCreditList(ArrayList transactionList) {
    m_transactionCreditList = transactionList;
  }

  @BsiCaseBeanProperty
  public Double getSaldoDebit() {
    return m_saldoDebit;
  }

  @BsiCaseBeanProperty
  public void setSaldoDebit(Double saldoDebit) {
    m_saldoDebit = saldoDebit;
  }

  /**
   * Returns the Boolean confirm field data; its value may be true, false or null, so a caller
   * testing it must handle null before unboxing.
   */
  public MTextLetterConfirm getMTextLetterConfirm() {
    return getFieldByClass(MTextLetterConfirm.class);
  }


  /**
   * Returns the credit table field data; its rows live in that returned object, and this form data
   * keeps no copy of them.
   */
  public CreditTransactionsTable getCreditTransactionsTable() {
    return getFieldByClass(CreditTransactionsTable.class);
  }

  /**
   * Rows of credit transactions stored as cells addressed by row and column index. The sixteen
   * columns match DebitTransactionsTable, but they are declared here again with their own
   * constants.
   */
  public class CreditTransactionsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Indices run from 0 to 15 with no gaps, and getColumnCount and both switch statements rely on
     * this order. Adding a column means a new constant, a count of 17 and a new case in each
     * switch.
     */
    public static final int IS_SELECTED = 0;
    public static final int CARD_NR_OR_ACCOUNT = 1;
    public static final int DATE = 2;
    public static final int VALUTA = 3;
    public static final int BESCHREIBUNG = 4;
    public static final int CITY = 5;
    public static final int COUNTRY = 6;
    public static final int ORIGINAL_CURRENCY = 7;
    public static final int ORIGINAL_AMOUNT = 8;
    public static final int BILLING_CURRENCY = 9;
    public static final int STATEMENT_BALANCE = 10;
    public static final int SETTLED = 11;
    public static final int STATEMENT_DATE = 12;
    public static final int MCC_CODE = 13;
    public static final int ARN_NUMMER = 14;
    public static final int POS_ENTRY = 15;

    public CreditTransactionsTable() {
    }

    public int getColumnCount() {
      // Matches the constants: POS_ENTRY is index 15, so indices 0 through 15 give 16 columns.
      return 16;
    }

    /**
     * Each typed getter casts the stored cell to its column's type; IS_SELECTED and SETTLED are
     * the Boolean columns, and their setters accept null.
     */
    public Boolean getIsSelected(int row) {
      return (Boolean) getValueInternal(row, IS_SELECTED);
    }

    public void setIsSelected(int row, Boolean isSelected) {
      setValueInternal(row, IS_SELECTED, isSelected);
    }

    public String getCardNrOrAccount(int row) {
      return (String) getValueInternal(row, CARD_NR_OR_ACCOUNT);
    }

    public void setCardNrOrAccount(int row, String cardNrOrAccount) {
      setValueInternal(row, CARD_NR_OR_ACCOUNT, cardNrOrAccount);
    }

    /**
     * DATE and VALUTA are two independent Date columns; the table stores each as given and sets no
     * relation between them.
     */
    public Date getDate(int row) {
      return (Date) getValueInternal(row, DATE);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, DATE, date);
    }

    public Date getValuta(int row) {
      return (Date) getValueInternal(row, VALUTA);
    }

    public void setValuta(int row, Date valuta) {
      setValueInternal(row, VALUTA, valuta);
    }

    public String getBeschreibung(int row) {
      return (String) getValueInternal(row, BESCHREIBUNG);
    }

    public void setBeschreibung(int row, String beschreibung) {
      setValueInternal(row, BESCHREIBUNG, beschreibung);
    }

    public String getCity(int row) {
      return (String) getValueInternal(row, CITY);
    }

    public void setCity(int row, String city) {
      setValueInternal(row, CITY, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, COUNTRY);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, COUNTRY, country);
    }

    public String getOriginalCurrency(int row) {
      return (String) getValueInternal(row, ORIGINAL_CURRENCY);
    }

    public void setOriginalCurrency(int row, String originalCurrency) {
      setValueInternal(row, ORIGINAL_CURRENCY, originalCurrency);
    }

    /**
     * ORIGINAL_AMOUNT and STATEMENT_BALANCE are the only Double columns, while the currency
     * columns beside them are String values. The table does no conversion, so an amount and its
     * currency are two separate cells.
     */
    public Double getOriginalAmount(int row) {
      return (Double) getValueInternal(row, ORIGINAL_AMOUNT);
    }

    public void setOriginalAmount(int row, Double originalAmount) {
      setValueInternal(row, ORIGINAL_AMOUNT, originalAmount);
    }

    public String getBillingCurrency(int row) {
      return (String) getValueInternal(row, BILLING_CURRENCY);
    }

    public void setBillingCurrency(int row, String billingCurrency) {
      setValueInternal(row, BILLING_CURRENCY, billingCurrency);
    }

    public Double getStatementBalance(int row) {
      return (Double) getValueInternal(row, STATEMENT_BALANCE);
    }

    public void setStatementBalance(int row, Double statementBalance) {
      setValueInternal(row, STATEMENT_BALANCE, statementBalance);
    }

    public Boolean getSettled(int row) {
      return (Boolean) getValueInternal(row, SETTLED);
    }

    public void setSettled(int row, Boolean settled) {
      setValueInternal(row, SETTLED, settled);
    }

    public Date getStatementDate(int row) {
      return (Date) getValueInternal(row, STATEMENT_DATE);
    }

    public void setStatementDate(int row, Date statementDate) {
      setValueInternal(row, STATEMENT_DATE, statementDate);
    }

    /**
     * MCC_CODE, ARN_NUMMER and POS_ENTRY are stored as text rather than numbers, so each keeps
     * exactly the characters it was given.
     */
    public String getMCCCode(int row) {
      return (String) getValueInternal(row, MCC_CODE);
    }

    public void setMCCCode(int row, String mCCCode) {
      setValueInternal(row, MCC_CODE, mCCCode);
    }

    public String getARNNummer(int row) {
      return (String) getValueInternal(row, ARN_NUMMER);
    }

    public void setARNNummer(int row, String aRNNummer) {
      setValueInternal(row, ARN_NUMMER, aRNNummer);
    }

    public String getPOSEntry(int row) {
      return (String) getValueInternal(row, POS_ENTRY);
    }

    public void setPOSEntry(int row, String pOSEntry) {
      setValueInternal(row, POS_ENTRY, pOSEntry);
    }

    /**
     * Generic read by column index that dispatches to the typed getter; an index outside 0 to 15
     * falls to the default and returns null without throwing.
     */
    public Object getValueAt(int row, int col) {
      switch (col) {
        case IS_SELECTED:
          return getIsSelected(row);
        case CARD_NR_OR_ACCOUNT:
          return getCardNrOrAccount(row);
        case DATE:
          return getDate(row);
        case VALUTA:
          return getValuta(row);
        case BESCHREIBUNG:
          return getBeschreibung(row);
        case CITY:
          return getCity(row);
        case COUNTRY:
          return getCountry(row);
        case ORIGINAL_CURRENCY:
          return getOriginalCurrency(row);
        case ORIGINAL_AMOUNT:
          return getOriginalAmount(row);
        case BILLING_CURRENCY:
          return getBillingCurrency(row);
        case STATEMENT_BALANCE:
          return getStatementBalance(row);
        case SETTLED:
          return getSettled(row);
        case STATEMENT_DATE:
          return getStatementDate(row);
        case MCC_CODE:
          return getMCCCode(row);
        case ARN_NUMMER:
          return getARNNummer(row);
        case POS_ENTRY:
          return getPOSEntry(row);
        default:
          return null;
      }
    }

    /**
     * Generic write by column index that casts the value before storing it. For example, col 8
     * (ORIGINAL_AMOUNT) with an Integer throws ClassCastException, while a Double is stored; null
     * passes every cast and is stored. An index outside 0 to 15 matches no case, and the call
     * returns without storing anything.
     */
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      switch (col) {
        case IS_SELECTED:
          setIsSelected(row, (Boolean) value);
          break;
        case CARD_NR_OR_ACCOUNT:
          setCardNrOrAccount(row, (String) value);
          break;
        case DATE:
          setDate(row, (Date) value);
          break;
        case VALUTA:
          setValuta(row, (Date) value);
          break;
        case BESCHREIBUNG:
          setBeschreibung(row, (String) value);
          break;
        case CITY:
          setCity(row, (String) value);
          break;
        case COUNTRY:
          setCountry(row, (String) value);
          break;
        case ORIGINAL_CURRENCY:
          setOriginalCurrency(row, (String) value);
          break;
        case ORIGINAL_AMOUNT:
          setOriginalAmount(row, (Double) value);
          break;
        case BILLING_CURRENCY:
          setBillingCurrency(row, (String) value);
          break;
        case STATEMENT_BALANCE:
          setStatementBalance(row, (Double) value);
          break;
        case SETTLED:
          setSettled(row, (Boolean) value);
          break;
        case STATEMENT_DATE:
          setStatementDate(row, (Date) value);
          break;
        case MCC_CODE:
          setMCCCode(row, (String) value);
          break;
        case ARN_NUMMER:
          setARNNummer(row, (String) value);
          break;
        case POS_ENTRY:
          setPOSEntry(row, (String) value);
          break;
      }
    }
  }

  /**
   * Returns the debit table field data, the counterpart of getCreditTransactionsTable; rows added
   * to one table do not appear in the other.
   */
  public DebitTransactionsTable getDebitTransactionsTable() {
    return getFieldByClass(DebitTransactionsTable.class);
  }

  /**
   * Debit rows with the same sixteen columns, in the same order, as CreditTransactionsTable. The
   * constants carry equal values but are separate declarations, so a layout change in one table is
   * not reflected in the other.
   */
  public class DebitTransactionsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Indices 0 to 15 with no gaps; getColumnCount and both switches below depend on them exactly
     * as in the credit table.
     */
    public static final int IS_SELECTED = 0;
    public static final int CARD_NR_OR_ACCOUNT = 1;
    public static final int DATE = 2;
    public static final int VALUTA = 3;
    public static final int BESCHREIBUNG = 4;
    public static final int CITY = 5;
    public static final int COUNTRY = 6;
    public static final int ORIGINAL_CURRENCY = 7;
    public static final int ORIGINAL_AMOUNT = 8;
    public static final int BILLING_CURRENCY = 9;
    public static final int STATEMENT_BALANCE = 10;
    public static final int SETTLED = 11;
    public static final int STATEMENT_DATE = 12;
    public static final int MCC_CODE = 13;
    public static final int ARN_NUMMER = 14;
    public static final int POS_ENTRY = 15;

    public DebitTransactionsTable() {
    }

    @Override
    public int getColumnCount() {
      // POS_ENTRY is index 15, so the count is 16, the same as the credit table.
      return 16;

    }

    /**
     * Like every accessor in this table, this pairs one fixed column constant with a cast, so a
     * getter and its setter always address the same cell.
     */
    public Boolean getIsSelected(int row) {
      return (Boolean) getValueInternal(row, IS_SELECTED);
    }

    public void setIsSelected(int row, Boolean isSelected) {
      setValueInternal(row, IS_SELECTED, isSelected);
    }

    public String getCardNrOrAccount(int row) {
      return (String) getValueInternal(row, CARD_NR_OR_ACCOUNT);
    }

    public void setCardNrOrAccount(int row, String cardNrOrAccount) {
      setValueInternal(row, CARD_NR_OR_ACCOUNT, cardNrOrAccount);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, DATE);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, DATE, date);
    }

    public Date getValuta(int row) {
      return (Date) getValueInternal(row, VALUTA);
    }

    public void setValuta(int row, Date valuta) {
      setValueInternal(row, VALUTA, valuta);
    }

    public String getBeschreibung(int row) {
      return (String) getValueInternal(row, BESCHREIBUNG);
    }

    public void setBeschreibung(int row, String beschreibung) {
      setValueInternal(row, BESCHREIBUNG, beschreibung);
    }

    public String getCity(int row) {
      return (String) getValueInternal(row, CITY);
    }

    public void setCity(int row, String city) {
      setValueInternal(row, CITY, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, COUNTRY);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, COUNTRY, country);
    }

    public String getOriginalCurrency(int row) {
      return (String) getValueInternal(row, ORIGINAL_CURRENCY);
    }

    public void setOriginalCurrency(int row, String originalCurrency) {
      setValueInternal(row, ORIGINAL_CURRENCY, originalCurrency);
    }

    public Double getOriginalAmount(int row) {
      return (Double) getValueInternal(row, ORIGINAL_AMOUNT);
    }

    public void setOriginalAmount(int row, Double originalAmount) {
      setValueInternal(row, ORIGINAL_AMOUNT, originalAmount);
    }

    public String getBillingCurrency(int row) {
      return (String) getValueInternal(row, BILLING_CURRENCY);
    }

    public void setBillingCurrency(int row, String billingCurrency) {
      setValueInternal(row, BILLING_CURRENCY, billingCurrency);
    }

    public Double getStatementBalance(int row) {
      return (Double) getValueInternal(row, STATEMENT_BALANCE);
    }

    public void setStatementBalance(int row, Double statementBalance) {
      setValueInternal(row, STATEMENT_BALANCE, statementBalance);
    }

    public Boolean getSettled(int row) {
      return (Boolean) getValueInternal(row, SETTLED);
    }

    public void setSettled(int row, Boolean settled) {
      setValueInternal(row, SETTLED, settled);
    }

    public Date getStatementDate(int row) {
      return (Date) getValueInternal(row, STATEMENT_DATE);
    }

    public void setStatementDate(int row, Date statementDate) {
      setValueInternal(row, STATEMENT_DATE, statementDate);
    }

    public String getMCCCode(int row) {
      return (String) getValueInternal(row, MCC_CODE);
    }

    public void setMCCCode(int row, String mCCCode) {
      setValueInternal(row, MCC_CODE, mCCCode);
    }

    public String getARNNummer(int row) {
      return (String) getValueInternal(row, ARN_NUMMER);
    }

    public void setARNNummer(int row, String aRNNummer) {
      setValueInternal(row, ARN_NUMMER, aRNNummer);
    }

    public String getPOSEntry(int row) {
      return (String) getValueInternal(row, POS_ENTRY);
    }

    public void setPOSEntry(int row, String pOSEntry) {
      setValueInternal(row, POS_ENTRY, pOSEntry);
    }

    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
        case IS_SELECTED:
          return getIsSelected(row);
        case CARD_NR_OR_ACCOUNT:
          return getCardNrOrAccount(row);
        case DATE:
          return getDate(row);
        case VALUTA:
          return getValuta(row);
        case BESCHREIBUNG:
          return getBeschreibung(row);
        case CITY:
          return getCity(row);
        case COUNTRY:
          return getCountry(row);
        case ORIGINAL_CURRENCY:
          return getOriginalCurrency(row);
        case ORIGINAL_AMOUNT:
          return getOriginalAmount(row);
        case BILLING_CURRENCY:
          return getBillingCurrency(row);
        case STATEMENT_BALANCE:
          return getStatementBalance(row);
        case SETTLED:
          return getSettled(row);
        case STATEMENT_DATE:
          return getStatementDate(row);
        case MCC_CODE:
          return getMCCCode(row);
        case ARN_NUMMER:
          return getARNNummer(row);
        case POS_ENTRY:
          return getPOSEntry(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      switch (col) {
        case IS_SELECTED:
          setIsSelected(row, (Boolean) value);
          break;
        case CARD_NR_OR_ACCOUNT:
          setCardNrOrAccount(row, (String) value);
          break;
        case DATE:
          setDate(row, (Date) value);
          break;
        case VALUTA:
          setValuta(row, (Date) value);
          break;
        case BESCHREIBUNG:
          setBeschreibung(row, (String) value);
          break;
        case CITY:
          setCity(row, (String) value);
          break;
        case COUNTRY:
          setCountry(row, (String) value);
          break;
        case ORIGINAL_CURRENCY:
          setOriginalCurrency(row, (String) value);
          break;
        case ORIGINAL_AMOUNT:
          setOriginalAmount(row, (Double) value);
          break;
        case BILLING_CURRENCY:
          setBillingCurrency(row, (String) value);
          break;
        case STATEMENT_BALANCE:
          setStatementBalance(row, (Double) value);
          break;
        case SETTLED:
          setSettled(row, (Boolean) value);
          break;
        case STATEMENT_DATE:
          setStatementDate(row, (Date) value);
          break;
        case MCC_CODE:
          setMCCCode(row, (String) value);
          break;
        case ARN_NUMMER:
          setARNNummer(row, (String) value);
          break;
        case POS_ENTRY:
          setPOSEntry(row, (String) value);
          break;
      }
    }
  }

  public class MTextLetter extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LetterType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class MTextLetterConfirm extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
