/*
 * Holds one form's values as a serializable data object made of plain bean properties and a set of
 * typed field holders. The scalar properties live in private fields of this class and are reached
 * through getter/setter pairs tagged with BsiCaseBeanProperty. Each field holder is an inner class
 * whose instance the AbstractFormData base keeps and returns through getFieldByClass. Ten numbered
 * groups each offer a Long country holder, a String[] land holder and two Date holders. One table
 * holder stores rows of eleven typed columns, each addressed by a fixed index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class FraudPreventionCollectionStepFormData extends AbstractFormData {

  /**
   * Fixed so that serialized instances stay compatible as long as the stored layout is compatible;
   * the inner holder classes each declare their own value for the same reason.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The Long properties read null until set, so a caller must treat null, not zero, as "no
   * number".
   */
  private Long m_personNr;
  /**
   * Primitive, so it reads false until setClosed is called and can never be null, unlike the Long
   * properties beside it.
   */
  private boolean m_closed;
  private Long m_caseNr;
  /**
   * Kept as an opaque String: nothing in this class parses or checks the XML it carries.
   */
  private String m_formStateXml;
  private Long m_companyNr;
  /**
   * A single card number for the whole form, separate from the per-row card numbers in column 0 of
   * the table holder; nothing here keeps the two in step.
   */
  private Long m_cardNr;

  /**
   * Every property pair in this class carries the annotation on both the getter and the setter, so
   * a new property following the same pattern should do the same.
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public boolean isClosed() {
    return m_closed;
  }

  @BsiCaseBeanProperty
  public void setClosed(boolean closed) {
    m_closed = closed;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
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

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  /**
   * Holder getters return the instance the base class keeps for that inner class. Values are read
   * and written through the returned object, never through fields of this class.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public InfoEuropaText getInfoEuropaText() {
    return getFieldByClass(InfoEuropaText.class);
  }

  /**
   * Country and Land getters come in numbered pairs from 1 to 10. Holders with the same number
   * belong together only by name; no code here links Country3 to Land3 or to ValidFrom3/To3.
   */
  public Country1 getCountry1() {
    return getFieldByClass(Country1.class);
  }

  public Land1 getLand1() {
    return getFieldByClass(Land1.class);
  }

  public Country2 getCountry2() {
    return getFieldByClass(Country2.class);
  }

  public Land2 getLand2() {
    return getFieldByClass(Land2.class);
  }

  public Country3 getCountry3() {
    return getFieldByClass(Country3.class);
  }

  public Land3 getLand3() {
    return getFieldByClass(Land3.class);
  }

  public Country4 getCountry4() {
    return getFieldByClass(Country4.class);
  }

  public Land4 getLand4() {
    return getFieldByClass(Land4.class);
  }

  public Country5 getCountry5() {
    return getFieldByClass(Country5.class);
  }

  public Land5 getLand5() {
    return getFieldByClass(Land5.class);
  }

  public Country6 getCountry6() {
    return getFieldByClass(Country6.class);
  }

  public Land6 getLand6() {
    return getFieldByClass(Land6.class);
  }

  public Country7 getCountry7() {
    return getFieldByClass(Country7.class);
  }

  public Land7 getLand7() {
    return getFieldByClass(Land7.class);
  }

  public Country8 getCountry8() {
    return getFieldByClass(Country8.class);
  }

  public Land8 getLand8() {
    return getFieldByClass(Land8.class);
  }

  public Country9 getCountry9() {
    return getFieldByClass(Country9.class);
  }

  public Land9 getLand9() {
    return getFieldByClass(Land9.class);
  }

  public Country10 getCountry10() {
    return getFieldByClass(Country10.class);
  }

  public Land10 getLand10() {
    return getFieldByClass(Land10.class);
  }

  /**
   * Each ValidFrom/To pair is two independent Date holders; no check here relates one date to the
   * other or requires either to be set.
   */
  public ValidFrom1 getValidFrom1() {
    return getFieldByClass(ValidFrom1.class);
  }

  public To1 getTo1() {
    return getFieldByClass(To1.class);
  }

  public ValidFrom2 getValidFrom2() {
    return getFieldByClass(ValidFrom2.class);
  }

  public To2 getTo2() {
    return getFieldByClass(To2.class);
  }

  public ValidFrom3 getValidFrom3() {
    return getFieldByClass(ValidFrom3.class);
  }

  public To3 getTo3() {
    return getFieldByClass(To3.class);
  }

  public ValidFrom4 getValidFrom4() {
    return getFieldByClass(ValidFrom4.class);
  }

  public To4 getTo4() {
    return getFieldByClass(To4.class);
  }

  public ValidFrom5 getValidFrom5() {
    return getFieldByClass(ValidFrom5.class);
  }

  public To5 getTo5() {
    return getFieldByClass(To5.class);
  }

  public ValidFrom6 getValidFrom6() {
    return getFieldByClass(ValidFrom6.class);
  }

  public To6 getTo6() {
    return getFieldByClass(To6.class);
  }

  public ValidFrom7 getValidFrom7() {
    return getFieldByClass(ValidFrom7.class);
  }

  public To7 getTo7() {
    return getFieldByClass(To7.class);
  }

  public ValidFrom8 getValidFrom8() {
    return getFieldByClass(ValidFrom8.class);
  }

  public To8 getTo8() {
    return getFieldByClass(To8.class);
  }

  public ValidFrom9 getValidFrom9() {
    return getFieldByClass(ValidFrom9.class);
  }

  public To9 getTo9() {
    return getFieldByClass(To9.class);
  }

  public ValidFrom10 getValidFrom10() {
    return getFieldByClass(ValidFrom10.class);
  }

  public To10 getTo10() {
    return getFieldByClass(To10.class);
  }

  /**
   * The table holder is the only non-scalar field; its rows and cells are managed through the
   * typed accessors of the returned object.
   */
  public AccountAndCardDetailsTable getAccountAndCardDetailsTable() {
    return getFieldByClass(AccountAndCardDetailsTable.class);
  }

  public ExistingTelephoneNumber getExistingTelephoneNumber() {
    return getFieldByClass(ExistingTelephoneNumber.class);
  }

  public NewTelephoneNumber getNewTelephoneNumber() {
    return getFieldByClass(NewTelephoneNumber.class);
  }

  public NewTelephoneAlert getNewTelephoneAlert() {
    return getFieldByClass(NewTelephoneAlert.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public MinDateDeparture getMinDateDeparture() {
    return getFieldByClass(MinDateDeparture.class);
  }

  /**
   * Each value holder stores one value whose type is fixed by the type parameter, here a String.
   */
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ClientID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class InfoEuropaText extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Country holders store a Long, while the matching Land holders store a String[], so one land
   * slot can hold several strings or null.
   */
  public class Country1 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land1 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country2 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land2 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country3 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land3 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country4 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land4 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country5 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land5 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country6 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land6 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country7 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land7 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country8 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land8 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country9 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land9 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Country10 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Land10 extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The Date holders for the ten ranges are declared in from/to order with the same numbering as
   * the country groups.
   */
  public class ValidFrom1 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To1 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom2 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To2 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom3 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To3 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom4 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To4 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom5 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To5 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom6 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To6 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom7 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To7 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom8 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To8 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom9 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To9 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom10 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class To10 extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Row storage belongs to the base table data. This subclass only maps named column accessors
   * onto fixed indices 0 through 10, and each accessor pair, getValueAt and setValueAt must use
   * the same index for a column.
   */
  public class AccountAndCardDetailsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must equal the highest column index plus one: indices 0 to 10 give 11. Adding a column means
     * raising this and extending both switches below.
     */
    @Override
    public int getColumnCount() {
      return 11;
    }

    /**
     * Typed getters cast the stored Object to the column's type; if a value of a different type
     * ended up in that cell, the cast throws ClassCastException.
     */
    public Long getCardNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCardNr(int row, Long cardNr) {
      setValueInternal(row, 0, cardNr);
    }

    /**
     * Column 1 is a Long like column 0, so a caller cannot tell the two apart by type alone; only
     * the index separates them.
     */
    public Long getAccountNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setAccountNr(int row, Long accountNr) {
      setValueInternal(row, 1, accountNr);
    }

    public String getIcon(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setIcon(int row, String icon) {
      setValueInternal(row, 2, icon);
    }

    public String getAccountOwner(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setAccountOwner(int row, String accountOwner) {
      setValueInternal(row, 3, accountOwner);
    }

    public String getAccountCardNumber(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setAccountCardNumber(int row, String accountCardNumber) {
      setValueInternal(row, 4, accountCardNumber);
    }

    /**
     * Boxed Boolean, so an unset cell reads null rather than false; code testing the selection has
     * to handle null itself.
     */
    public Boolean getSelected(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setSelected(int row, Boolean selected) {
      setValueInternal(row, 5, selected);
    }

    public String getCardCategory(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setCardCategory(int row, String cardCategory) {
      setValueInternal(row, 6, cardCategory);
    }

    /**
     * The method name keeps the upper-case prefix, so the setter's parameter is spelled aCLCode.
     */
    public String getACLCode(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setACLCode(int row, String aCLCode) {
      setValueInternal(row, 7, aCLCode);
    }

    public String getStatus(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setStatus(int row, String status) {
      setValueInternal(row, 8, status);
    }

    public String getSuperproductID(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setSuperproductID(int row, String superproductID) {
      setValueInternal(row, 9, superproductID);
    }

    /**
     * Column 10 is the last index and the only Date column in the table.
     */
    public Date getExpiryDate(int row) {
      return (Date) getValueInternal(row, 10);
    }

    public void setExpiryDate(int row, Date expiryDate) {
      setValueInternal(row, 10, expiryDate);
    }

    /**
     * Generic read access by column index. For example, column 4 resolves to
     * getAccountCardNumber(row), and column 5 returns the Boolean from getSelected. A column
     * outside 0 to 10 falls to the default branch and yields null rather than failing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCardNr(row);
        case 1:
          return getAccountNr(row);
        case 2:
          return getIcon(row);
        case 3:
          return getAccountOwner(row);
        case 4:
          return getAccountCardNumber(row);
        case 5:
          return getSelected(row);
        case 6:
          return getCardCategory(row);
        case 7:
          return getACLCode(row);
        case 8:
          return getStatus(row);
        case 9:
          return getSuperproductID(row);
        case 10:
          return getExpiryDate(row);
        default:
          return null;
      }
    }

    /**
     * Write counterpart of getValueAt: the value is cast to the column's type before it is stored.
     * Passing a String for column 0 fails with ClassCastException, while null passes every cast
     * and clears the cell. A column outside 0 to 10 matches no case and leaves the row unchanged.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCardNr(row, (Long) value);
          break;
        case 1:
          setAccountNr(row, (Long) value);
          break;
        case 2:
          setIcon(row, (String) value);
          break;
        case 3:
          setAccountOwner(row, (String) value);
          break;
        case 4:
          setAccountCardNumber(row, (String) value);
          break;
        case 5:
          setSelected(row, (Boolean) value);
          break;
        case 6:
          setCardCategory(row, (String) value);
          break;
        case 7:
          setACLCode(row, (String) value);
          break;
        case 8:
          setStatus(row, (String) value);
          break;
        case 9:
          setSuperproductID(row, (String) value);
          break;
        case 10:
          setExpiryDate(row, (Date) value);
          break;
      }
    }
  }

  /**
   * The telephone holders store plain Strings; no number format is checked here.
   */
  public class ExistingTelephoneNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class NewTelephoneNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class NewTelephoneAlert extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Notes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Stores a Long, like the country holders, rather than a String.
   */
  public class Responsible extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A single Date holder that stands outside the ten numbered from/to ranges; nothing here
   * compares it with them.
   */
  public class MinDateDeparture extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }
}
