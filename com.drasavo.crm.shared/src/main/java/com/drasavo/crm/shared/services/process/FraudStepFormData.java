/*
 * Carries the state of a fraud step form between client and server as Scout form data. Besides
 * bean properties annotated with BsiCaseBeanProperty, it holds a person search's hits, that
 * search's form data and a result index. It also holds one field-data object per form field,
 * reached through getFieldByClass. Each scalar field wraps one typed value. The StatusTable and
 * History table data store rows as cells addressed by row and column index, and their typed
 * accessors and generic getValueAt and setValueAt must agree with getColumnCount.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.PersonSearchHit;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class FraudStepFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * The array is kept as a whole: the getter and setter pass the same reference in and out, so
   * changes to its elements show through this object.
   */
  private PersonSearchHit[] m_personSearchHits;
  private String m_formStateXml;
  private Long m_personNr;
  private Long m_caseNr;
  /**
   * Nested form data for the person search, held by reference as a plain property, separate from
   * the field-data objects listed below.
   */
  private PersonSearchFormData m_personSearchFormData;
  private Long m_cardNr;
  /**
   * Primitive flag, false on a new instance; the Long, Integer and array properties start as null.
   */
  private boolean m_closed;
  private Long m_companyNr;
  /**
   * A boxed Integer, so it may be null, and nothing in this class checks it against the bounds of
   * the hits array; any code that indexes the array with it must check first.
   */
  private Integer m_personSearchResultIndex;

  /**
   * The BsiCaseBeanProperty annotation sits on both the getter and the setter of every plain
   * property; the accessors only read or write their field.
   */
  @BsiCaseBeanProperty
  public PersonSearchHit[] getPersonSearchHits() {
    return m_personSearchHits;
  }

  @BsiCaseBeanProperty
  public void setPersonSearchHits(PersonSearchHit[] personSearchHits) {
    this.m_personSearchHits = personSearchHits;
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
  public PersonSearchFormData getPersonSearchFormData() {
    return m_personSearchFormData;
  }

  @BsiCaseBeanProperty
  public void setPersonSearchFormData(PersonSearchFormData personSearchFormData) {
    this.m_personSearchFormData = personSearchFormData;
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
    return this.m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Integer getPersonSearchResultIndex() {
    return m_personSearchResultIndex;
  }

  @BsiCaseBeanProperty
  public void setPersonSearchResultIndex(Integer personSearchResultIndex) {
    this.m_personSearchResultIndex = personSearchResultIndex;
  }

  /**
   * Each accessor returns the instance of its inner class held by the AbstractFormData base for
   * this object, so values set through it belong to this form data.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public FraudType getFraudType() {
    return getFieldByClass(FraudType.class);
  }

  public AlertNotEFDS getAlertNotEFDS() {
    return getFieldByClass(AlertNotEFDS.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public Region getRegion() {
    return getFieldByClass(Region.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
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

  public FaultAsap getFaultAsap() {
    return getFieldByClass(FaultAsap.class);
  }

  public FaultWs getFaultWs() {
    return getFieldByClass(FaultWs.class);
  }

  public ThreeDSecureOpenTime getThreeDSecureOpenTime() {
    return getFieldByClass(ThreeDSecureOpenTime.class);
  }

  public ThreeDSecure getThreeDSecure() {
    return getFieldByClass(ThreeDSecure.class);
  }

  public StatusTable getStatusTable() {
    return getFieldByClass(StatusTable.class);
  }

  public History getHistory() {
    return getFieldByClass(History.class);
  }

  public SaldoCurrency getSaldoCurrency() {
    return getFieldByClass(SaldoCurrency.class);
  }

  public SaldoAmount getSaldoAmount() {
    return getFieldByClass(SaldoAmount.class);
  }

  public AllowanceCurrency getAllowanceCurrency() {
    return getFieldByClass(AllowanceCurrency.class);
  }

  public Reason getReason() {
    return getFieldByClass(Reason.class);
  }

  public AllowanceAmount getAllowanceAmount() {
    return getFieldByClass(AllowanceAmount.class);
  }

  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is a whole String array; replacing it swaps the array, and null differs from an
   * empty array.
   */
  public class FraudType extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class AlertNotEFDS extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Country, SaldoCurrency, AllowanceCurrency and Reason carry Long values, while Currency carries
   * a String, so the two kinds of currency field do not take the same type.
   */
  public class Country extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Region extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Notes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CardNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Currency extends AbstractValueFieldData<String> {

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

  public class FaultAsap extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FaultWs extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A Date value beside the separate Boolean ThreeDSecure field; each is set on its own, and
   * nothing here ties one to the other.
   */
  public class ThreeDSecureOpenTime extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ThreeDSecure extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Same two-column layout as the StatusTable in FraudPreventionStepFormData, with the date at
   * index 0 and the code at index 1.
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

    /**
     * Example: getValueAt(r, 1) returns getStatusCode(r); any index other than 0 or 1 returns
     * null.
     */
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
     * Casts before storing, so a String given for column 0 throws ClassCastException; indexes
     * other than 0 and 1 are ignored without error.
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

  /**
   * Three columns at indexes 0 to 2: date, agent and notes; getColumnCount returns 3 to match the
   * switch cases.
   */
  public class History extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 3;
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 0);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 0, date);
    }

    public String getAgent(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setAgent(int row, String agent) {
      setValueInternal(row, 1, agent);
    }

    public String getNotes(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setNotes(int row, String notes) {
      setValueInternal(row, 2, notes);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getDate(row);
        case 1:
          return getAgent(row);
        case 2:
          return getNotes(row);
        default:
          return null;
      }
    }

    /**
     * Example: setValueAt(r, 2, text) stores the text through setNotes, while setValueAt(r, 3, x)
     * does nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setDate(row, (Date) value);
          break;
        case 1:
          setAgent(row, (String) value);
          break;
        case 2:
          setNotes(row, (String) value);
          break;
      }

    }
  }

  public class SaldoCurrency extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Amounts are Double values kept apart from their Long currency fields; nothing in this class
   * pairs an amount with its currency.
   */
  public class SaldoAmount extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class AllowanceCurrency extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Reason extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class AllowanceAmount extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

}
