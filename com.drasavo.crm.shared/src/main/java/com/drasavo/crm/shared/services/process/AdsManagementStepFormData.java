/*
 * Carries one ads management step. Four bean properties (person, company, ads management number
 * and a form-state XML string) go alongside three Boolean ban flags and one three-column table.
 * Each field getter fetches its holder through the inherited getFieldByClass. The table maps each
 * column to a fixed index, and its generic getValueAt and setValueAt route to the typed accessors
 * by that index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class AdsManagementStepFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  private Long m_adsManagementNr;
  /**
   * Stored as a plain String; this class does not parse or check the XML.
   */
  private String m_formStateXml;
  private Long m_companyNr;

  /**
   * @return the m_personNr
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * @param personNr
   *          the m_personNr to set
   */
  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

  /**
   * @return the m_adsManagementNr
   */
  @BsiCaseBeanProperty
  public Long getAdsManagementNr() {
    return m_adsManagementNr;
  }

  /**
   * @param adsManagementNr
   *          the m_adsManagementNr to set
   */
  @BsiCaseBeanProperty
  public void setAdsManagementNr(Long adsManagementNr) {
    this.m_adsManagementNr = adsManagementNr;
  }

  /**
   * @return the m_formStateXml
   */
  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  /**
   * @param formStateXml
   *          the m_formStateXml to set
   */
  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

  /**
   * @return the m_companyNr
   */
  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  /**
   * @param companyNr
   *          the m_companyNr to set
   */
  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  // Sort: 1 Getter 2 Field-Class

  public PhoneBan getPhoneBan() {
    return getFieldByClass(PhoneBan.class);
  }

  public EMailBan getEMailBan() {
    return getFieldByClass(EMailBan.class);
  }

  public NoStatementSupplement getNoStatementSupplement() {
    return getFieldByClass(NoStatementSupplement.class);
  }

  public AdsBanTable getAdsBanTable() {
    return getFieldByClass(AdsBanTable.class);
  }

  /**
   * PhoneBan, EMailBan and NoStatementSupplement each hold a boxed Boolean, so null is possible
   * alongside true and false.
   */
  public class PhoneBan extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class EMailBan extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class NoStatementSupplement extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Each row holds three values: column 0 is the ban Long, column 1 the valid-from Date and column
   * 2 the valid-until Date. The typed accessors and the switch statements both depend on these
   * fixed indices.
   */
  public class AdsBanTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public int getColumnCount() {
      // Must match the number of columns the accessors use (0 to 2). If a column is added, this
      // count, the new accessors and both switch statements must all change together.
      return 3;
    }

    public Long getAdsBan(int row) {
      // Casts the stored object to Long, so anything written to column 0 that is not a Long or
      // null fails here with a ClassCastException.
      return (Long) getValueInternal(row, 0);
    }

    public void setAdsBan(int row, Long adsBan) {
      setValueInternal(row, 0, adsBan);
    }

    public Date getValidFrom(int row) {
      // Both date columns cast to Date, so a row's column 1 and column 2 must hold Dates or null.
      return (Date) getValueInternal(row, 1);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 1, validFrom);
    }

    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 2, validUntil);
    }

    /**
     * Dispatches on the column index to the typed getter. For example, getValueAt(2, 1) calls
     * getValidFrom(2), which reads column 1 of row 2. Any column other than 0 to 2, such as 3 or
     * -1, returns null instead of failing.
     */
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAdsBan(row);
        case 1:
          return getValidFrom(row);
        case 2:
          return getValidUntil(row);
        default:
          return null;
      }
    }

    /**
     * Dispatches to the typed setter after casting the value. For example, setValueAt(0, 2, date)
     * stores the date through setValidUntil(0, date). A value of the wrong type throws
     * ClassCastException at the cast, and an unknown column is ignored without storing anything.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAdsBan(row, (Long) value);
          break;
        case 1:
          setValidFrom(row, (Date) value);
          break;
        case 2:
          setValidUntil(row, (Date) value);
          break;
        default:
          break;
      }
    }

  }
}
