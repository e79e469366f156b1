/*
 * Carries the data of a card limit step: one required global limit, a table of cards with twelve
 * columns of limits, dates and card details, and a person number. The two field objects are looked
 * up by class through getFieldByClass. The person number lives in its own member and does not go
 * through that lookup. The XmlRootElement annotation lets JAXB marshal an instance as a top-level
 * XML element.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CardLimitStepFormData extends AbstractZalvovioFormData {

  /**
   * Fixed serialization version; changing it makes instances serialized under the old value
   * unreadable.
   */
  private static final long serialVersionUID = 8814722701182029633L;
  /**
   * A plain member rather than field data, so it is not among the fields returned by
   * getFieldByClass; it is null until setPersonNr is called.
   */
  private Long m_personNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public CardLimitStepFormData() {
    super();
  }

  /**
   * Returns the field holder; its Long value holds whole numbers only, so a fractional amount
   * cannot be stored in it.
   */
  public RequiredGlobalLimit getRequiredGlobalLimit() {
    return getFieldByClass(RequiredGlobalLimit.class);
  }

  public CardLimits getCardLimits() {
    return getFieldByClass(CardLimits.class);
  }

  public class RequiredGlobalLimit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table of card rows with twelve columns: 0 card number, 1 category, 2 card limit, 3 cash limit,
   * 4 ATM credit limit, 5 ATM debit limit, 6 opening date, 7 expiry date, 8 Superprodukt, 9
   * status, 10 cardholder, 11 currency.
   */
  public class CardLimits extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must match the positions 0 to 11 used by the accessors and both switches; a new column needs
     * this count raised and a case in each switch.
     */
    @Override
    public int getColumnCount() {
      return 12;
    }

    public String getCardNumber(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setCardNumber(int row, String cardNumber) {
      setValueInternal(row, 0, cardNumber);
    }

    /**
     * Category and status are Long here, while CardFormData keeps its status as a String, so
     * values moved between the two forms need converting.
     */
    public Long getCategory(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setCategory(int row, Long category) {
      setValueInternal(row, 1, category);
    }

    public Long getCardLimit(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setCardLimit(int row, Long cardLimit) {
      setValueInternal(row, 2, cardLimit);
    }

    public Long getCashLimit(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setCashLimit(int row, Long cashLimit) {
      setValueInternal(row, 3, cashLimit);
    }

    public Long getATMCreditLimit(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setATMCreditLimit(int row, Long ATMCreditLimit) {
      setValueInternal(row, 4, ATMCreditLimit);
    }

    public Long getATMDebitLimit(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setATMDebitLimit(int row, Long ATMDebitLimit) {
      setValueInternal(row, 5, ATMDebitLimit);
    }

    /**
     * Date here is java.util.Date from the import; no nested class shadows it in this file.
     */
    public Date getCardOpeningDate(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setCardOpeningDate(int row, Date CardOpeningDate) {
      setValueInternal(row, 6, CardOpeningDate);
    }

    public Date getExpiryDate(int row) {
      return (Date) getValueInternal(row, 7);
    }

    public void setExpiryDate(int row, Date ExpiryDate) {
      setValueInternal(row, 7, ExpiryDate);
    }

    public String getSuperprodukt(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setSuperprodukt(int row, String Superprodukt) {
      setValueInternal(row, 8, Superprodukt);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 9);
    }

    public void setStatus(int row, Long Status) {
      setValueInternal(row, 9, Status);
    }

    public String getCardholder(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setCardholder(int row, String Cardholder) {
      setValueInternal(row, 10, Cardholder);
    }

    public String getCurrency(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setCurrency(int row, String Currency) {
      setValueInternal(row, 11, Currency);
    }


    /**
     * For example, getValueAt(0, 4) calls getATMCreditLimit(0) and reads position 4. Column 12 or
     * a negative column returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCardNumber(row);
        case 1:
          return getCategory(row);
        case 2:
          return getCardLimit(row);
        case 3:
          return getCashLimit(row);
        case 4:
          return getATMCreditLimit(row);
        case 5:
          return getATMDebitLimit(row);
        case 6:
          return getCardOpeningDate(row);
        case 7:
          return getExpiryDate(row);
        case 8:
          return getSuperprodukt(row);
        case 9:
          return getStatus(row);
        case 10:
          return getCardholder(row);
        case 11:
          return getCurrency(row);

        default:
          return null;
      }
    }

    /**
     * For example, setValueAt(2, 2, 500L) ends in setValueInternal(2, 2, 500L). Passing an Integer
     * 500 instead of a Long throws ClassCastException at the cast. An unknown column is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCardNumber(row, (String) value);
          break;
        case 1:
          setCategory(row, (Long) value);
          break;
        case 2:
          setCardLimit(row, (Long) value);
          break;
        case 3:
          setCashLimit(row, (Long) value);
          break;
        case 4:
          setATMCreditLimit(row, (Long) value);
          break;
        case 5:
          setATMDebitLimit(row, (Long) value);
          break;
        case 6:
          setCardOpeningDate(row, (Date) value);
          break;
        case 7:
          setExpiryDate(row, (Date) value);
          break;
        case 8:
          setSuperprodukt(row, (String) value);
          break;
        case 9:
          setStatus(row, (Long) value);
          break;
        case 10:
          setCardholder(row, (String) value);
          break;
        case 11:
          setCurrency(row, (String) value);
          break;

        default:
          break;
      }
    }
  }
}
