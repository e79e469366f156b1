/*
 * Holds the data of a card termination transactions step: five bean properties for account and
 * card identifiers, three nested value fields for a booking reference and two Double amounts, and
 * a sixteen-column table field. Table cells can be reached through named per-column accessors or
 * through the generic getValueAt and setValueAt, which pick those same accessors by column index,
 * so both paths end in getValueInternal and setValueInternal on the same cells. Nothing here
 * derives SumOfSelectedFees or Saldo from the table rows; they hold whatever the caller stores.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CardTerminationTransactionsStepFormData extends AbstractZalvovioFormData {

  /**
   * Fixed at 1L, so Java serialization compares the same UID however the members change.
   */
  private static final long serialVersionUID = 1L;
  private Long m_cardTerminationTransactionsNr;
  /**
   * String account number kept beside the Long m_accountNr below; each setter writes only its own
   * field, so the two are never synced.
   */
  private String m_accountNo;
  private Long m_selectedTransactionsNr;
  private Long m_accountNr;
  private Long m_cardNr;

  @BsiCaseBeanProperty
  public Long getCardTerminationTransactionsNr() {
    return m_cardTerminationTransactionsNr;
  }

  @BsiCaseBeanProperty
  public void setCardTerminationTransactionsNr(Long cardTerminationTransactionsNr) {
    this.m_cardTerminationTransactionsNr = cardTerminationTransactionsNr;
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
  public Long getSelectedTransactionsNr() {
    return m_selectedTransactionsNr;
  }

  @BsiCaseBeanProperty
  public void setSelectedTransactionsNr(Long selectedTransactionsNr) {
    this.m_selectedTransactionsNr = selectedTransactionsNr;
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

  public BuchungenNr getBuchungenNr() {
    return getFieldByClass(BuchungenNr.class);
  }

  /**
   * Stored as given; no code here sums the selected rows, so it matches the table only if the
   * caller sets it that way.
   */
  public SumOfSelectedFees getSumOfSelectedFees() {
    return getFieldByClass(SumOfSelectedFees.class);
  }

  public Saldo getSaldo() {
    return getFieldByClass(Saldo.class);
  }

  public CardTerminationTransactionsTable getCardTerminationTransactionsTable() {
    return getFieldByClass(CardTerminationTransactionsTable.class);
  }

  /**
   * Sixteen typed columns held in the superclass cell storage and addressed by fixed indices 0
   * through 15.
   */
  public class CardTerminationTransactionsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must match the indices used below; a new column needs this count raised, a pair of accessors
     * and a case in both switches.
     */
    @Override
    public int getColumnCount() {
      return 16;
    }

    /**
     * Column 0; the cast returns null for an empty cell but throws ClassCastException if a
     * non-Boolean was stored there.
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

    /**
     * Column 8 holds a Double, so an Integer put there through setValueInternal fails the cast on
     * read.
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
     * Maps a column index to its typed getter, e.g. getValueAt(3, 8) returns getOriginalAmount(3).
     */
    @Override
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
        // Any index outside 0 to 15, negatives included, yields null instead of an error.
        default:
          return null;
      }
    }

    /**
     * Casts value to the column type before storing: setValueAt(0, 8, 12.5) stores a Double, while
     * setValueAt(0, 8, 12) throws ClassCastException because the boxed Integer is not a Double;
     * null passes every cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // With no default branch, an unknown column matches no case and the call returns without
      // storing or throwing.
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
          break;
      }
    }
  }

  /**
   * String-valued, unlike the Long property accessors of this class.
   */
  public class BuchungenNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class SumOfSelectedFees extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Double-valued like SumOfSelectedFees and set independently of the table rows.
   */
  public class Saldo extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

}
