/*
 * Holds the state of an opportunity form in two ways: plain bean properties (a return message, an
 * opportunity key, person and company numbers, two availability flags and a form-state XML string)
 * kept in private fields, and Scout field data for details, effect values and a seven-column table
 * of opportunities. The table class maps each typed accessor to a fixed column index, and
 * getValueAt and setValueAt dispatch on the same indexes, so both paths reach the same cell.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class OpportunityManagerFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private String m_returnMessage;

  /**
   * A primitive int, so an unset key reads as 0 rather than null, unlike the Long person and
   * company numbers, which can be null.
   */
  private int m_opportunityPK;
  private Long m_personNr;
  /**
   * Both availability flags start false until their setters run.
   */
  private boolean m_oPMSystemAvailable;
  private boolean m_opportunityAvailable;
  private String m_formStateXml;
  private Long m_companyNr;

  /**
   * Every bean getter and setter here carries this annotation in pairs; a new property would match
   * the pattern only if annotated on both sides.
   */
  @BsiCaseBeanProperty
  public String getReturnMessage() {
    return m_returnMessage;
  }

  @BsiCaseBeanProperty
  public void setReturnMessage(String returnMessage) {
    m_returnMessage = returnMessage;
  }

  @BsiCaseBeanProperty
  public int getOpportunityPK() {
    return m_opportunityPK;
  }

  @BsiCaseBeanProperty
  public void setOpportunityPK(int opportunityPK) {
    m_opportunityPK = opportunityPK;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public boolean isOPMSystemAvailable() {
    return m_oPMSystemAvailable;
  }

  @BsiCaseBeanProperty
  public void setOPMSystemAvailable(boolean oPMSystemAvailable) {
    m_oPMSystemAvailable = oPMSystemAvailable;
  }

  @BsiCaseBeanProperty
  public boolean isOpportunityAvailable() {
    return m_opportunityAvailable;
  }

  @BsiCaseBeanProperty
  public void setOpportunityAvailable(boolean opportunityAvailable) {
    m_opportunityAvailable = opportunityAvailable;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public Details getDetails() {
    return getFieldByClass(Details.class);
  }

  /**
   * Effect holds a Long, while EffectStr and EffectText hold Strings, and the table's effect
   * column (index 3) is a String too, so the same name appears with two value types.
   */
  public Effect getEffect() {
    return getFieldByClass(Effect.class);
  }

  public EffectStr getEffectStr() {
    return getFieldByClass(EffectStr.class);
  }

  public EffectText getEffectText() {
    return getFieldByClass(EffectText.class);
  }

  public OpportunitiesDetail getOpportunitiesDetail() {
    return getFieldByClass(OpportunitiesDetail.class);
  }

  public class Details extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Effect extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class EffectStr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EffectText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OpportunitiesDetail extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Seven columns means indexes 0 to 6; this count, the indexes in the accessors and the switch
     * cases below have to change together.
     */
    @Override
    public int getColumnCount() {
      return 7;
    }

    /**
     * The cast throws ClassCastException if anything other than a String or null was stored in
     * column 0 through setValueInternal.
     */
    public String getOpportunity(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setOpportunity(int row, String opportunity) {
      setValueInternal(row, 0, opportunity);
    }

    public Date getFrom(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setFrom(int row, Date from) {
      setValueInternal(row, 1, from);
    }

    public Date getTo(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setTo(int row, Date to) {
      setValueInternal(row, 2, to);
    }

    public String getEffect(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setEffect(int row, String effect) {
      setValueInternal(row, 3, effect);
    }

    public String getEffectText(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setEffectText(int row, String effectText) {
      setValueInternal(row, 4, effectText);
    }

    public String getModifiedBy(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setModifiedBy(int row, String modifiedBy) {
      setValueInternal(row, 5, modifiedBy);
    }

    public Date getModifiedOn(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setModifiedOn(int row, Date modifiedOn) {
      setValueInternal(row, 6, modifiedOn);
    }

    /**
     * For example getValueAt(2, 1) returns getFrom(2), the Date in row 2, column 1; a column
     * outside 0 to 6 returns null instead of throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getOpportunity(row);
        case 1:
          return getFrom(row);
        case 2:
          return getTo(row);
        case 3:
          return getEffect(row);
        case 4:
          return getEffectText(row);
        case 5:
          return getModifiedBy(row);
        case 6:
          return getModifiedOn(row);
        default:
          return null;
      }
    }

    /**
     * Casts the value to the column's type before storing, so setValueAt(0, 1, "x") throws
     * ClassCastException because column 1 holds Dates, while null passes any cast and empties the
     * cell; a column outside 0 to 6 is ignored without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setOpportunity(row, (String) value);
          break;
        }
        case 1: {
          setFrom(row, (Date) value);
          break;
        }
        case 2: {
          setTo(row, (Date) value);
          break;
        }
        case 3: {
          setEffect(row, (String) value);
          break;
        }
        case 4: {
          setEffectText(row, (String) value);
          break;
        }
        case 5: {
          setModifiedBy(row, (String) value);
          break;
        }
        case 6: {
          setModifiedOn(row, (Date) value);
          break;
        }
      }
    }
  }
}
