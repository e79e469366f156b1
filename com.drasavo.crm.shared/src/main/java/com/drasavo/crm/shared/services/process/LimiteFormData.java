/*
 * Carries limit data for a company, a card and a person, whose numbers are plain annotated
 * properties, plus one four-column table field, Schattenlimite. The table's typed accessors read
 * and write cells by fixed index through getValueInternal and setValueInternal. getValueAt and
 * setValueAt route generic column access onto those accessors, so each index, switch case and the
 * column count have to agree.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class LimiteFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * All three numbers stay null until set; nothing in this class requires any of them.
   */
  private Long m_companyNr;
  private Long m_cardNr;
  private Long m_personNr;

  public LimiteFormData() {
  }

  /**
   * Company-Nr.
   */
  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  /**
   * Card.Nr
   */
  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  /**
   * Person-Nr.
   */
  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  public Schattenlimite getSchattenlimite() {
    return (Schattenlimite) getFieldByClass(Schattenlimite.class);
  }

  /**
   * Rows are addressed by index, and each of the four columns has a typed getter and setter pair.
   */
  public class Schattenlimite extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    // Prozentsatz
    public void setProzentsatz(int row, Double prozentsatz) {
      // Column 0 holds a Double, the same boxed type that getProzentsatz casts back to.
      setValueInternal(row, 0, prozentsatz);
    }

    public Double getProzentsatz(int row) {
      return (Double) getValueInternal(row, 0);
    }

    // Betrag
    public void setAmount(int row, Double amount) {
      // The amount is stored as a Double in column 1, so a Long must be converted before it goes
      // through setValueAt, which casts to Double.
      setValueInternal(row, 1, amount);
    }

    public Double getAmount(int row) {
      return (Double) getValueInternal(row, 1);
    }

    // ESL-Code
    public void setESLCode(int row, String eSLCode) {
      setValueInternal(row, 2, eSLCode);
    }

    public String getESLCode(int row) {
      return (String) getValueInternal(row, 2);
    }

    // Gesetzt am
    public void setSetAt(int row, Date setAt) {
      // Column 3 holds a java.util.Date.
      setValueInternal(row, 3, setAt);
    }

    public Date getSetAt(int row) {
      return (Date) getValueInternal(row, 3);
    }

    /**
     * For example, getValueAt(0, 2) returns the ESL code string of the first row. Columns other
     * than 0 to 3 return null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getProzentsatz(row);
        case 1:
          return getAmount(row);
        case 2:
          return getESLCode(row);
        case 3:
          return getSetAt(row);
        default:
          return null;
      }
    }

    /**
     * Each case casts before storing, so setValueAt(r, 0, 5) with an Integer throws
     * ClassCastException. A column above 3 matches no case and is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setProzentsatz(row, (Double) value);
          break;
        case 1:
          setAmount(row, (Double) value);
          break;
        case 2:
          setESLCode(row, (String) value);
          break;
        case 3:
          setSetAt(row, (Date) value);
          break;
      }
    }

    /**
     * Four, matching indexes 0 to 3 in both switches.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }

  }

}
