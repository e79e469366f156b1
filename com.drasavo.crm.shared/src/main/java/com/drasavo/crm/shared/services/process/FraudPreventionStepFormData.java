/*
 * Carries the values of a fraud prevention step between client and server as Scout form data. It
 * has two kinds of content: plain bean properties annotated with BsiCaseBeanProperty, and one
 * field-data object per form field, reached through getFieldByClass. Each scalar field wraps one
 * typed value. The table field-data classes store rows as cells addressed by row and column index,
 * and map every index to a typed getter and setter. The generic getValueAt and setValueAt methods
 * route through those typed accessors, so a column's index, its Java type and getColumnCount must
 * stay in step.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class FraudPreventionStepFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * These plain properties live outside the field-data objects below, so getFieldByClass does not
   * return them; the Long ones start as null.
   */
  private String m_formStateXml;
  private Long m_personNr;
  private Long m_caseNr;
  private Long m_cardNr;
  /**
   * Primitive, so a fresh instance reports false and can never hold null, unlike the Long numbers
   * beside it.
   */
  private boolean m_closed;
  private Long m_companyNr;

  /**
   * The BsiCaseBeanProperty annotation sits on both the getter and the setter of every plain
   * property; each accessor only reads or writes its backing field, with no check or conversion.
   */
  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long nr) {
    this.m_personNr = nr;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    this.m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  @BsiCaseBeanProperty
  public boolean isClosed() {
    return m_closed;
  }

  @BsiCaseBeanProperty
  public void setClosed(boolean closed) {
    this.m_closed = closed;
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
   * Each accessor returns the instance of its inner class that the AbstractFormData base holds for
   * this object, so values written through it belong to this form data.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public DebitComboBusinessRelation getDebitComboBusinessRelation() {
    return getFieldByClass(DebitComboBusinessRelation.class);
  }

  public CardToBeReplacedASAP getCardToBeReplacedASAP() {
    return getFieldByClass(CardToBeReplacedASAP.class);
  }

  public FraudType getFraudType() {
    return getFieldByClass(FraudType.class);
  }

  public PhoneTable getPhoneTable() {
    return getFieldByClass(PhoneTable.class);
  }

  public EMailTable getEMailTable() {
    return getFieldByClass(EMailTable.class);
  }

  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  public ACLCode getACLCode() {
    return getFieldByClass(ACLCode.class);
  }

  public FraudAccount getFraudAccount() {
    return getFieldByClass(FraudAccount.class);
  }

  public GreifenderActiveStatus getGreifenderActiveStatus() {
    return getFieldByClass(GreifenderActiveStatus.class);
  }

  public AdditionalServicesTable getAdditionalServicesTable() {
    return getFieldByClass(AdditionalServicesTable.class);
  }

  public AdditionalActiveCard getAdditionalActiveCard() {
    return getFieldByClass(AdditionalActiveCard.class);
  }

  public StatusTable getStatusTable() {
    return getFieldByClass(StatusTable.class);
  }

  public FaultAsap getFaultAsap() {
    return getFieldByClass(FaultAsap.class);
  }

  public FaultWs getFaultWs() {
    return getFieldByClass(FaultWs.class);
  }

  /**
   * The inner classes are non-static, so each instance is tied to an enclosing
   * FraudPreventionStepFormData; the generic argument fixes the type carried by the inherited
   * getValue and setValue.
   */
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class DebitComboBusinessRelation extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class CardToBeReplacedASAP extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is a whole String array held as one value; replacing it swaps the array, and null
   * and an empty array are distinct states.
   */
  public class FraudType extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Six columns at indexes 0 to 5: person number, active flag, phone number, type number,
   * belongs-to text and person name.
   */
  public class PhoneTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must equal the highest index handled in getValueAt and setValueAt plus one; raising it
     * without adding a case leaves the new column reading null and ignoring writes.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }

    /**
     * Typed accessors cast the raw cell, so a cell stored under another type fails here with
     * ClassCastException at read time.
     */
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 0, personNr);
    }

    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 1, active);
    }

    public String getPhoneNumber(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setPhoneNumber(int row, String phoneNumber) {
      setValueInternal(row, 2, phoneNumber);
    }

    public Long getType(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setType(int row, Long type) {
      setValueInternal(row, 3, type);
    }

    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 4, belongsTo);
    }

    public String getPersonName(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setPersonName(int row, String personName) {
      setValueInternal(row, 5, personName);
    }

    /**
     * Generic read for code that walks columns by index, for example getValueAt(r, 2) returns
     * getPhoneNumber(r); any index outside 0 to 5 yields null rather than an exception.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPersonNr(row);
        case 1:
          return getActive(row);
        case 2:
          return getPhoneNumber(row);
        case 3:
          return getType(row);
        case 4:
          return getBelongsTo(row);
        case 5:
          return getPersonName(row);
        default:
          return null;
      }
    }

    /**
     * Generic write: the value is cast to the column's type before storing, so a String given for
     * column 0 throws ClassCastException, not the declared IllegalArgumentException; an unknown
     * column index matches no case and is silently ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPersonNr(row, (Long) value);
          break;
        case 1:
          setActive(row, (Boolean) value);
          break;
        case 2:
          setPhoneNumber(row, (String) value);
          break;
        case 3:
          setType(row, (Long) value);
          break;
        case 4:
          setBelongsTo(row, (String) value);
          break;
        case 5:
          setPersonName(row, (String) value);
          break;
      }
    }
  }

  /**
   * Same layout as PhoneTable except that column 2 holds the e-mail address; indexes 0, 1, 3, 4
   * and 5 hold the same kinds and types of value in both tables.
   */
  public class EMailTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 6;
    }

    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPersonNr(int row, Long value) {
      setValueInternal(row, 0, value);
    }

    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 1, active);
    }

    public String getEMail(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setEMail(int row, String eMail) {
      setValueInternal(row, 2, eMail);
    }

    public Long getType(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setType(int row, Long type) {
      setValueInternal(row, 3, type);
    }

    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 4, belongsTo);
    }

    public String getPersonName(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setPersonName(int row, String personName) {
      setValueInternal(row, 5, personName);
    }

    /**
     * Column 2 maps to getEMail; otherwise the dispatch matches PhoneTable, including null for
     * indexes outside 0 to 5.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPersonNr(row);
        case 1:
          return getActive(row);
        case 2:
          return getEMail(row);
        case 3:
          return getType(row);
        case 4:
          return getBelongsTo(row);
        case 5:
          return getPersonName(row);
        default:
          return null;
      }
    }

    /**
     * As in PhoneTable, writes to an unknown index are dropped without error, and a value of the
     * wrong type throws ClassCastException from the cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPersonNr(row, (Long) value);
          break;
        case 1:
          setActive(row, (Boolean) value);
          break;
        case 2:
          setEMail(row, (String) value);
          break;
        case 3:
          setType(row, (Long) value);
          break;
        case 4:
          setBelongsTo(row, (String) value);
          break;
        case 5:
          setPersonName(row, (String) value);
          break;
      }

    }
  }

  public class CardNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ACLCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FraudAccount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class GreifenderActiveStatus extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Five columns at indexes 0 to 4: icon, service text, type, product id and last change date;
   * unlike the phone and e-mail tables, type here is a String, not a Long.
   */
  public class AdditionalServicesTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 5;
    }

    public String getIcon(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setIcon(int row, String icon) {
      setValueInternal(row, 0, icon);
    }

    public String getAdditionalService(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setAdditionalService(int row, String additionalService) {
      setValueInternal(row, 1, additionalService);
    }

    public String getType(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setType(int row, String type) {
      setValueInternal(row, 2, type);
    }

    public String getProduktID(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setProduktID(int row, String produktID) {
      setValueInternal(row, 3, produktID);
    }

    /**
     * The only Date column: setValueAt casts to java.util.Date, so a java.sql.Timestamp passes as
     * a subclass while a Long epoch value throws ClassCastException.
     */
    public Date getLastChange(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setLastChange(int row, Date lastChange) {
      setValueInternal(row, 4, lastChange);
    }

    /**
     * Example: getValueAt(r, 3) returns getProduktID(r); index 5 or higher returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getIcon(row);
        case 1:
          return getAdditionalService(row);
        case 2:
          return getType(row);
        case 3:
          return getProduktID(row);
        case 4:
          return getLastChange(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setIcon(row, (String) value);
          break;
        case 1:
          setAdditionalService(row, (String) value);
          break;
        case 2:
          setType(row, (String) value);
          break;
        case 3:
          setProduktID(row, (String) value);
          break;
        case 4:
          setLastChange(row, (Date) value);
          break;
      }

    }
  }

  /**
   * This is table data, not a single value: each row pairs a card number string at index 0 with a
   * status string at index 1.
   */
  public class AdditionalActiveCard extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 2;
    }

    public String getCardNo(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setCardNo(int row, String cardNo) {
      setValueInternal(row, 0, cardNo);
    }

    public String getStatus(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setStatus(int row, String status) {
      setValueInternal(row, 1, status);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCardNo(row);
        case 1:
          return getStatus(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCardNo(row, (String) value);
          break;
        case 1:
          setStatus(row, (String) value);
          break;
      }

    }
  }

  /**
   * Rows pair a status date with a status code; FraudStepFormData has a nested class with the same
   * two columns, but the two are distinct types and cannot be assigned to each other.
   */
  public class StatusTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 2;
    }

    public Date getStatusDate(int row) {
      return (Date) getValueInternal(row, 0);
    }

    public void setStatusDate(int row, Date statusDate) {
      setValueInternal(row, 0, statusDate);
    }

    public String getStatusCode(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setStatusCode(int row, String statusCode) {
      setValueInternal(row, 1, statusCode);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getStatusDate(row);
        case 1:
          return getStatusCode(row);
        default:
          return null;
      }
    }

    /**
     * Writes to column 2 or beyond fall through the switch and are ignored, matching the 2
     * returned by getColumnCount.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setStatusDate(row, (Date) value);
          break;
        case 1:
          setStatusCode(row, (String) value);
          break;
      }

    }
  }

  public class FaultAsap extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FaultWs extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

}
