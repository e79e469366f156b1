/*
 * Holds the values of a company-editing form as a serializable Scout form-data object that can be
 * passed between layers. Each scalar value is a field-data inner class; its getter fetches the
 * instance this object holds through getFieldByClass, and callers read or write the value on that
 * instance. Two plain bean properties are kept in fields next to the field data, so
 * getFieldByClass never reaches them. The address table stores rows of 18 untyped cells by column
 * index. Typed per-column accessors cast those cells, and getValueAt/setValueAt route the generic
 * table interface to the same accessors by index.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class EditCompanyBaseWizardFormData extends AbstractZalvovioFormData {

  /**
   * An explicit serialVersionUID keeps Java serialization from computing its own value from the
   * class shape, so a structural change alone does not make it reject data serialized from an
   * older build of this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * This is a boxed Integer, so it stays null until setSearchGeneration is called, and callers
   * must not unbox it blindly. It is a plain bean field rather than field data, so getFieldByClass
   * cannot reach it.
   */
  private Integer m_searchGeneration;
  /**
   * This is a primitive int, so it reads 0 when never set, not null. Nothing in this class
   * compares the AppendixEmbosserLine text against this length, so any such check must happen
   * where both are read.
   */
  private int m_maxAppendixEmbosserLineLength;

  @BsiCaseBeanProperty
  public Integer getSearchGeneration() {
    return m_searchGeneration;
  }

  @BsiCaseBeanProperty
  public void setSearchGeneration(Integer v) {
    m_searchGeneration = v;
  }

  @BsiCaseBeanProperty
  public int getMaxAppendixEmbosserLineLength() {
    return m_maxAppendixEmbosserLineLength;
  }

  @BsiCaseBeanProperty
  public void setMaxAppendixEmbosserLineLength(int v) {
    m_maxAppendixEmbosserLineLength = v;
  }

  /**
   * Every getter from here on follows the same pattern: getFieldByClass returns the instance of
   * the named inner class that this form data holds. The value is read or written on that
   * instance, for example getCompanyName().getValue(), and not on this object.
   */
  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public LegalForm getLegalForm() {
    return getFieldByClass(LegalForm.class);
  }

  public CommercialRegisterEntry getCommercialRegisterEntry() {
    return getFieldByClass(CommercialRegisterEntry.class);
  }

  public CommercialRegisterEntrySince getCommercialRegisterEntrySince() {
    return getFieldByClass(CommercialRegisterEntrySince.class);
  }

  public Sector getSector() {
    return getFieldByClass(Sector.class);
  }

  public DomicileCompany getDomicileCompany() {
    return getFieldByClass(DomicileCompany.class);
  }

  public AmountEmployees getAmountEmployees() {
    return getFieldByClass(AmountEmployees.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public DomicileCountry getDomicileCountry() {
    return getFieldByClass(DomicileCountry.class);
  }

  public AppendixEmbosserLine getAppendixEmbosserLine() {
    return getFieldByClass(AppendixEmbosserLine.class);
  }

  public ImprintedSignet getImprintedSignet() {
    return getFieldByClass(ImprintedSignet.class);
  }

  public AnnualFeeInitial getAnnualFeeInitial() {
    return getFieldByClass(AnnualFeeInitial.class);
  }

  public AnnualFeeRenewal getAnnualFeeRenewal() {
    return getFieldByClass(AnnualFeeRenewal.class);
  }

  public JGWaiver getJGWaiver() {
    return getFieldByClass(JGWaiver.class);
  }

  public NextJGWaiver getNextJGWaiver() {
    return getFieldByClass(NextJGWaiver.class);
  }

  public GlobalLimitIssuer getGlobalLimitIssuer() {
    return getFieldByClass(GlobalLimitIssuer.class);
  }

  public GlobalLimitCustomer getGlobalLimitCustomer() {
    return getFieldByClass(GlobalLimitCustomer.class);
  }

  public BankGuaranteeRequired getBankGuaranteeRequired() {
    return getFieldByClass(BankGuaranteeRequired.class);
  }

  public BankGuarantee getBankGuarantee() {
    return getFieldByClass(BankGuarantee.class);
  }

  public Phone1 getPhone1() {
    return getFieldByClass(Phone1.class);
  }

  public Phone2 getPhone2() {
    return getFieldByClass(Phone2.class);
  }

  public Phone3 getPhone3() {
    return getFieldByClass(Phone3.class);
  }

  public DirectDialing getDirectDialing() {
    return getFieldByClass(DirectDialing.class);
  }

  public FaxNumber getFaxNumber() {
    return getFieldByClass(FaxNumber.class);
  }

  public Mobile getMobile() {
    return getFieldByClass(Mobile.class);
  }

  public EMail1 getEMail1() {
    return getFieldByClass(EMail1.class);
  }

  public EMail2 getEMail2() {
    return getFieldByClass(EMail2.class);
  }

  public EMail3 getEMail3() {
    return getFieldByClass(EMail3.class);
  }

  public BestContactMethod getBestContactMethod() {
    return getFieldByClass(BestContactMethod.class);
  }

  /**
   * This returns the table field data, not a single value. Rows are read and written through the
   * row-indexed accessors of AddressTable.
   */
  public AddressTable getAddressTable() {
    return getFieldByClass(AddressTable.class);
  }

  public EMailBan getEMailBan() {
    return getFieldByClass(EMailBan.class);
  }

  public PhoneBan getPhoneBan() {
    return getFieldByClass(PhoneBan.class);
  }

  public NoStatementSupplement getNoStatementSupplement() {
    return getFieldByClass(NoStatementSupplement.class);
  }

  public CompanyContactName getCompanyContactName() {
    return getFieldByClass(CompanyContactName.class);
  }

  public CompanyContactPhone getCompanyContactPhone() {
    return getFieldByClass(CompanyContactPhone.class);
  }

  public CompanyContactText getCompanyContactText() {
    return getFieldByClass(CompanyContactText.class);
  }

  public LateFeeWaiver getLateFeeWaiver() {
    return getFieldByClass(LateFeeWaiver.class);
  }

  public SDOL getSDOL() {
    return getFieldByClass(SDOL.class);
  }

  public EXpense getEXpense() {
    return getFieldByClass(EXpense.class);
  }

  public Links getLinks() {
    return getFieldByClass(Links.class);
  }

  public BankRelation getBankRelation() {
    return getFieldByClass(BankRelation.class);
  }

  public BankWealth getBankWealth() {
    return getFieldByClass(BankWealth.class);
  }

  public BankEntries getBankEntries() {
    return getFieldByClass(BankEntries.class);
  }

  public BankEntryFrequency getBankEntryFrequency() {
    return getFieldByClass(BankEntryFrequency.class);
  }

  public BankEntryAmount getBankEntryAmount() {
    return getFieldByClass(BankEntryAmount.class);
  }

  public BankOverdraws getBankOverdraws() {
    return getFieldByClass(BankOverdraws.class);
  }

  public BankOverdrawTimes getBankOverdrawTimes() {
    return getFieldByClass(BankOverdrawTimes.class);
  }

  public BankComments getBankComments() {
    return getFieldByClass(BankComments.class);
  }

  /**
   * The type argument of AbstractValueFieldData fixes the Java type of the value each field
   * carries. Here the value is a String, while nearby fields use Long, Date, Integer, Boolean or
   * Double. Changing it changes what callers receive from getValue.
   */
  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LegalForm extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CommercialRegisterEntry extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is a java.util.Date, which is mutable, so code that keeps the returned object shares
   * it with this field.
   */
  public class CommercialRegisterEntrySince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Sector extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DomicileCompany extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AmountEmployees extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DomicileCountry extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AppendixEmbosserLine extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean fields like this hold a boxed value, so an unset field yields null instead of false.
   * Code that unboxes it directly would throw a NullPointerException.
   */
  public class ImprintedSignet extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class AnnualFeeInitial extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AnnualFeeRenewal extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class JGWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class NextJGWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This value and GlobalLimitCustomer are carried as Double rather than as a decimal type, so
   * their values follow binary floating-point representation.
   */
  public class GlobalLimitIssuer extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class GlobalLimitCustomer extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeRequired extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuarantee extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Phone1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Phone2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Phone3 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DirectDialing extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FaxNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Mobile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EMail1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EMail2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EMail3 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BestContactMethod extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The table stores each row as cells addressed by a fixed column index from 0 to 17. Each typed
   * getter and setter pair hard-codes one index, and getValueAt and setValueAt must dispatch the
   * same index to the same pair. Adding or reordering a column means updating getColumnCount, the
   * accessor pair and both switch statements together, or generic and typed access will disagree.
   */
  public class AddressTable extends AbstractTableFieldData {

    /**
     * This holds one value for the whole table, not one per row, and it is kept outside the cell
     * storage that getValueInternal manages.
     */
    private String m_clientID;

    @BsiCaseBeanProperty
    public String getClientID() {
      return m_clientID;
    }

    @BsiCaseBeanProperty
    public void setClientID(String v) {
      m_clientID = v;
    }

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // This count must equal the number of column indices used below, 0 through 17, because the
      // base table data sizes and walks rows by this number.
      return 18;
    }

    public Long getAddressType(int row) {
      // The cell is cast to Long, so a cell holding another type throws ClassCastException here.
      // An empty cell returns null. The row argument must address a row that the base table data
      // manages.
      return (Long) getValueInternal(row, 0);
    }

    public void setAddressType(int row, Long addressType) {
      setValueInternal(row, 0, addressType);
    }

    /**
     * The returned Boolean is null for an empty cell, so a caller doing if (getMainAddress(r)) on
     * such a row would fail on unboxing.
     */
    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 1, mainAddress);
    }

    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 2, belongsTo);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setStreet(int row, String street) {
      setValueInternal(row, 3, street);
    }

    /**
     * The city is stored as a Long, while the country in column 5 is a String, so the two location
     * columns are not read the same way.
     */
    public Long getCity(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCity(int row, Long city) {
      setValueInternal(row, 4, city);
    }

    public String getCountry(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCountry(int row, String country) {
      setValueInternal(row, 5, country);
    }

    public String getAdditionalName(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setAdditionalName(int row, String additionalName) {
      setValueInternal(row, 6, additionalName);
    }

    public Boolean getTemporary(int row) {
      return (Boolean) getValueInternal(row, 7);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, 7, temporary);
    }

    /**
     * Columns 8 and 9 together hold a validity range. Nothing here checks that ValidFrom precedes
     * ValidUntil, so either may be null or the two may be in any order.
     */
    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 8, validFrom);
    }

    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 9);
    }

    /**
     * The parameter is named valid, but it is stored in column 9, the same cell that getValidUntil
     * reads.
     */
    public void setValidUntil(int row, Date valid) {
      setValueInternal(row, 9, valid);
    }

    /**
     * The Inherited flag in column 10 and InheritedFrom in column 11 are separate cells. Setting
     * one does not update the other, so callers keep them consistent.
     */
    public Boolean getInherited(int row) {
      return (Boolean) getValueInternal(row, 10);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, 10, inherited);
    }

    public String getInheritedFrom(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setInheritedFrom(int row, String inheritedFrom) {
      setValueInternal(row, 11, inheritedFrom);
    }

    public String getColor(int row) {
      return (String) getValueInternal(row, 12);
    }

    public void setColor(int row, String color) {
      setValueInternal(row, 12, color);
    }

    public Boolean getUseAlternativeAddressFields(int row) {
      return (Boolean) getValueInternal(row, 13);
    }

    public void setUseAlternativeAddressFields(int row, Boolean useAlternativeAddressFields) {
      setValueInternal(row, 13, useAlternativeAddressFields);
    }

    public Long getSalutation(int row) {
      return (Long) getValueInternal(row, 14);
    }

    public void setSalutation(int row, Long salutation) {
      setValueInternal(row, 14, salutation);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, 15, firstName);
    }

    public String getMiddleName(int row) {
      return (String) getValueInternal(row, 16);
    }

    public void setMiddleName(int row, String middleName) {
      setValueInternal(row, 16, middleName);
    }

    public String getLastName(int row) {
      return (String) getValueInternal(row, 17);
    }

    public void setLastName(int row, String lastName) {
      setValueInternal(row, 17, lastName);
    }

    /**
     * This maps a column index to its typed getter. For example, column 4 calls getCity(row) and
     * returns a Long, and column 17 returns the last name as a String. Any index outside 0 to 17
     * falls to default and returns null, which cannot be told apart from an empty cell.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAddressType(row);
        case 1:
          return getMainAddress(row);
        case 2:
          return getBelongsTo(row);
        case 3:
          return getStreet(row);
        case 4:
          return getCity(row);
        case 5:
          return getCountry(row);
        case 6:
          return getAdditionalName(row);
        case 7:
          return getTemporary(row);
        case 8:
          return getValidFrom(row);
        case 9:
          return getValidUntil(row);
        case 10:
          return getInherited(row);
        case 11:
          return getInheritedFrom(row);
        case 12:
          return getColor(row);
        case 13:
          return getUseAlternativeAddressFields(row);
        case 14:
          return getSalutation(row);
        case 15:
          return getFirstName(row);
        case 16:
          return getMiddleName(row);
        case 17:
          return getLastName(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          // The cast happens before setAddressType runs, so a mistyped value never reaches
          // setValueInternal for this column.
          setAddressType(row, (Long) value);
          break;
        case 1:
          setMainAddress(row, (Boolean) value);
          break;
        case 2:
          setBelongsTo(row, (String) value);
          break;
        case 3:
          setStreet(row, (String) value);
          break;
        case 4:
          // Column 4 expects a Long, matching getCity. Passing a city name as a String here throws
          // ClassCastException instead of storing it.
          setCity(row, (Long) value);
          break;
        case 5:
          setCountry(row, (String) value);
          break;
        case 6:
          setAdditionalName(row, (String) value);
          break;
        case 7:
          setTemporary(row, (Boolean) value);
          break;
        case 8:
          // Dates are stored as passed, so a Date object that the caller later mutates is the same
          // object held in this cell.
          setValidFrom(row, (Date) value);
          break;
        case 9:
          setValidUntil(row, (Date) value);
          break;
        case 10:
          setInherited(row, (Boolean) value);
          break;
        case 11:
          setInheritedFrom(row, (String) value);
          break;
        case 12:
          setColor(row, (String) value);
          break;
        case 13:
          setUseAlternativeAddressFields(row, (Boolean) value);
          break;
        case 14:
          setSalutation(row, (Long) value);
          break;
        case 15:
          setFirstName(row, (String) value);
          break;
        case 16:
          setMiddleName(row, (String) value);
          break;
        case 17:
          setLastName(row, (String) value);
          break;
      }
    }

  }

  /**
   * EMailBan and PhoneBan are independent Boolean fields. Each may be true, false or null, and
   * this class sets neither from the other.
   */
  public class EMailBan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class PhoneBan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class NoStatementSupplement extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CompanyContactName, CompanyContactPhone and CompanyContactText are plain String fields,
   * separate from the Phone and EMail fields above. No value is copied between them here.
   */
  public class CompanyContactName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyContactPhone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyContactText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LateFeeWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class SDOL extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class EXpense extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Links extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankRelation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * BankWealth and BankEntryAmount carry Integer values, while the other bank fields carry String.
   * A caller reading them through getValue gets a different type depending on the field.
   */
  public class BankWealth extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class BankEntries extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankEntryFrequency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankEntryAmount extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class BankOverdraws extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankOverdrawTimes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This last field follows the same pattern as the others. Its String value is reached through
   * getBankComments().getValue(), and it has no bean property of its own.
   */
  public class BankComments extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
