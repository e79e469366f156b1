/*
 * Gathers the summary step's data: a person number bean property, required and actual global
 * limits as Long values, the global and card limit change choices as Strings, and a CardLimits
 * table with eight typed columns. Each of the two nested enums pairs its constants with display
 * descriptions. The change fields hold plain Strings, so nothing in this class ties their values
 * to those enums. In CardLimits, the typed per-column accessors and the generic
 * getValueAt/setValueAt read and write the same cells by column index. The XmlRootElement
 * annotation lets JAXB marshal the class as a root element.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MutationsSummaryStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = -6754896594511469760L;

  /**
   * Each constant keeps a readable description returned by getDescription(); the constant name
   * differs from it, for example NOT_NEEDED against "Not Needed".
   */
  public static enum GlobalLimitChangeTypes {
    INCREASE("Increase"),
    DECREASE("Decrease"),
    NOT_NEEDED("Not Needed");

    private String description;

    private GlobalLimitChangeTypes(String description) {
      this.description = description;
    }

    public String getDescription() {
      return this.description;
    }
  }

  /**
   * Same pattern as GlobalLimitChangeTypes, but with two choices and no decrease.
   */
  public static enum CardLimitChangeTypes {
    RECOMMENDED("Recommended"),
    NOT_NEEDED("Not Needed");

    private String description;

    private CardLimitChangeTypes(String description) {
      this.description = description;
    }

    public String getDescription() {
      return this.description;
    }
  }

  private Long m_personNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public RequiredLimit getRequiredLimit() {
    return getFieldByClass(RequiredLimit.class);
  }

  public GlobalLimitChange getGlobalLimitChange() {
    return getFieldByClass(GlobalLimitChange.class);
  }

  public CardLimitChange getCardLimitChange() {
    return getFieldByClass(CardLimitChange.class);
  }

  public ActualGlobalLimit getActualGlobalLimit() {
    return getFieldByClass(ActualGlobalLimit.class);
  }

  public CardLimits getCardLimits() {
    return getFieldByClass(CardLimits.class);
  }

  public class RequiredLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class GlobalLimitChange extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CardLimitChange extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ActualGlobalLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Column indexes are fixed: 0 ID, 1 code, 2 currency, 3 amount, 4 default flag, 5 temporary
   * flag, 6 valid-from date, 7 valid-until date. Adding a column means updating the count, adding
   * a typed accessor pair and adding a case to both switches, all together.
   */
  public class CardLimits extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must match the cases handled by getValueAt and setValueAt; with 8, the valid indexes are 0
      // to 7.
      return 8;
    }

    public String getID(int row) {
      // Casts the stored cell, so a non-String placed in column 0 by another path fails here with
      // a ClassCastException.
      return (String) getValueInternal(row, 0);
    }

    public void setID(int row, String ID) {
      setValueInternal(row, 0, ID);
    }

    public String getCode(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setCode(int row, String code) {
      setValueInternal(row, 1, code);
    }

    public String getCurrency(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setCurrency(int row, String currency) {
      setValueInternal(row, 2, currency);
    }

    public Long getAmount(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setAmount(int row, Long amount) {
      setValueInternal(row, 3, amount);
    }

    public Boolean getDefault(int row) {
      return (Boolean) getValueInternal(row, 4);
    }

    public void setDefault(int row, Boolean def) {
      setValueInternal(row, 4, def);
    }

    public Boolean getTemporary(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 5, temporary);
    }

    public java.util.Date getValidFrom(int row) {
      return (java.util.Date) getValueInternal(row, 6);
    }

    public void setValidFrom(int row, java.util.Date validFrom) {
      setValueInternal(row, 6, validFrom);
    }

    public java.util.Date getValidUntil(int row) {
      return (java.util.Date) getValueInternal(row, 7);
    }

    public void setValidUntil(int row, java.util.Date validUntil) {
      setValueInternal(row, 7, validUntil);
    }

    /**
     * Dispatches by column to the typed getter, so column 3 returns getAmount(row). Any index
     * outside 0 to 7 yields null rather than an exception.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getID(row);
        }

        case 1: {
          return getCode(row);
        }

        case 2: {
          return getCurrency(row);
        }

        case 3: {
          return getAmount(row);
        }

        case 4: {
          return getDefault(row);
        }

        case 5: {
          return getTemporary(row);
        }

        case 6: {
          return getValidFrom(row);
        }

        case 7: {
          return getValidUntil(row);
        }

        default: {
          return null;
        }

      }
    }

    /**
     * Casts the value to the column's type before storing, so a String passed for column 3 throws
     * ClassCastException. Null is accepted in every column because it casts to any reference type.
     * An index outside 0 to 7 is ignored without any error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setID(row, (String) value);
          break;
        }

        case 1: {
          setCode(row, (String) value);
          break;
        }

        case 2: {
          setCurrency(row, (String) value);
          break;
        }

        case 3: {
          setAmount(row, (Long) value);
          break;
        }

        case 4: {
          setDefault(row, (Boolean) value);
          break;
        }

        case 5: {
          setTemporary(row, (Boolean) value);
          break;
        }

        case 6: {
          setValidFrom(row, (java.util.Date) value);
          break;
        }

        case 7: {
          setValidUntil(row, (java.util.Date) value);
          break;
        }

        default: {
          break;
        }

      }
    }
  }
}
