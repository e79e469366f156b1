/*
 * Holds the data of a company-editing wizard as typed single-value field holders, one address
 * table and two plain bean properties. Each field getter resolves its holder by class token
 * through the inherited getFieldByClass. Each holder is an inner class whose type parameter fixes
 * its value type to String, Long, Integer, Double, Boolean or Date. AddressTable stores rows of 18
 * positional columns and maps each column index to a typed accessor pair. The two bean properties
 * and the table's clientID sit in ordinary fields and are not reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

/**
 * getFieldByClass is inherited through AbstractZalvovioFormData; every field getter below relies
 * on that lookup returning the instance of the requested inner class.
 */
public class EditCompanyBaseWizardFormData extends AbstractZalvovioFormData {
  /**
   * Java serialization compares this value when reading a stream, so it must change whenever the
   * serialized shape changes; each nested holder declares its own value because each is a separate
   * class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Primitive int, so an unset length reads as 0 rather than null, and a caller cannot tell "never
   * set" from an explicit 0.
   */
  private int m_maxAppendixEmbosserLineLength;

  /**
   * Boxed Integer, unlike the length above, so it stays null until setSearchGeneration is called;
   * a caller that unboxes it to int must check for null first.
   */
  private Integer m_searchGeneration;

  @BsiCaseBeanProperty
  public int getMaxAppendixEmbosserLineLength() {
    return m_maxAppendixEmbosserLineLength;
  }

  @BsiCaseBeanProperty
  public void setMaxAppendixEmbosserLineLength(int maxAppendixEmbosserLineLength) {
    m_maxAppendixEmbosserLineLength = maxAppendixEmbosserLineLength;
  }

  @BsiCaseBeanProperty
  public Integer getSearchGeneration() {
    return m_searchGeneration;
  }

  @BsiCaseBeanProperty
  public void setSearchGeneration(Integer searchGeneration) {
    m_searchGeneration = searchGeneration;
  }

  /**
   * Resolves the holder by its class token through the inherited lookup; every getter down to
   * getBankComments follows this same one-line pattern and differs only in the class literal and
   * return type.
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

  public DomicileCompany getDomicileCompany() {
    return getFieldByClass(DomicileCompany.class);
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
   * Returns the table holder, whose rows are read by row and column through its own typed
   * accessors instead of through a single value like the other holders.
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
   * Holds one String value, and the type parameter fixes what getValue returns and setValue
   * accepts. Like every holder here it is a non-static inner class, so an instance can only exist
   * with an enclosing form data object.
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
   * Uses java.util.Date, the same type as the ValidFrom and ValidUntil address columns, so values
   * can move between them without conversion.
   */
  public class CommercialRegisterEntrySince extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Sector extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed Integer rather than Long, unlike Sector or Language, so a value read here needs a
   * conversion before it can be assigned to a Long.
   */
  public class AmountEmployees extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DomicileCountry extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds the line text as a String; the maximum length property above is stored separately, and
   * nothing in this class compares the text length against it.
   */
  public class AppendixEmbosserLine extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holders such as this one are boxed, so besides true and false they can hold null, and
   * unboxing an unset value to boolean throws NullPointerException.
   */
  public class ImprintedSignet extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class DomicileCompany extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Both annual fee holders take String values, not a numeric type, so any arithmetic on them
   * needs parsing first.
   */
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

  /**
   * The three numbered phone holders, like the three email holders further down, are separate
   * classes with separate getters, so each slot is read through its own getter rather than by
   * index.
   */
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
   * Each row is stored positionally, so the column indices used in the typed accessors, getValueAt
   * and setValueAt must stay in agreement; the generic pair dispatches to the typed pair by index.
   */
  public class AddressTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Held once for the whole table, outside the per-row storage.
     */
    private String m_clientID;

    @BsiCaseBeanProperty
    public String getClientID() {
      return m_clientID;
    }

    @BsiCaseBeanProperty
    public void setClientID(String clientID) {
      m_clientID = clientID;
    }

    /**
     * Must match the column indices handled below, 0 through 17; a larger count would expose
     * indices that getValueAt answers with null.
     */
    @Override
    public int getColumnCount() {
      return 18;
    }

    /**
     * Reads column 0 of the row and casts it to Long; if a value of another type was stored there
     * through setValueInternal, the cast throws ClassCastException.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Writes column 0 directly through setValueInternal, so the value's type is checked only by
     * the compiler at this call and not again at run time.
     */
    public void setAddressType(int row, Long addressType) {
      setValueInternal(row, 0, addressType);
    }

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
     * City in column 4 is a Long, while Country in column 5 is a String, so the two neighbouring
     * columns are read with different types.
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
     * ValidFrom in column 8 and ValidUntil in column 9 are independent, and nothing here checks
     * that the start lies before the end.
     */
    public java.util.Date getValidFrom(int row) {
      return (java.util.Date) getValueInternal(row, 8);
    }

    public void setValidFrom(int row, java.util.Date validFrom) {
      setValueInternal(row, 8, validFrom);
    }

    public java.util.Date getValidUntil(int row) {
      return (java.util.Date) getValueInternal(row, 9);
    }

    public void setValidUntil(int row, java.util.Date validUntil) {
      setValueInternal(row, 9, validUntil);
    }

    /**
     * The Inherited flag in column 10 pairs with the InheritedFrom string in column 11; each is
     * written on its own, and nothing here keeps the two consistent.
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

    /**
     * Column 17 is the last index, the highest one with a case in getValueAt and setValueAt, which
     * matches getColumnCount returning 18.
     */
    public String getLastName(int row) {
      return (String) getValueInternal(row, 17);
    }

    public void setLastName(int row, String lastName) {
      setValueInternal(row, 17, lastName);
    }

    /**
     * Generic read for callers that work by column index; each case delegates to the typed getter,
     * so both paths read the same slot. For example, getValueAt(2, 8) calls getValidFrom(2) and
     * returns row 2's column 8 as a Date.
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
        // Indices outside 0 to 17, such as 18 or -1, return null without reading the row, so a
        // null result can mean either an empty cell or an unknown column.
        default:
          return null;
      }
    }

    /**
     * Generic write; the cast in each case checks the runtime type before anything is stored. For
     * example, setValueAt(0, 4, 12L) stores the Long in row 0's city column, setValueAt(0, 4,
     * Integer.valueOf(12)) throws ClassCastException because an Integer is not a Long, and a null
     * value passes every cast and stores null.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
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
          setValidFrom(row, (java.util.Date) value);
          break;
        case 9:
          setValidUntil(row, (java.util.Date) value);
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
        // With no default case, an unknown column index is ignored and the call returns normally
        // without any error.
        case 17:
          setLastName(row, (String) value);
          break;
      }
    }

  }

  /**
   * EMailBan and PhoneBan are independent Boolean holders, and nothing in this class links them to
   * the email or phone fields they sit beside.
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
   * BankWealth and BankEntryAmount are Integer holders, while the other bank holders take String,
   * so their values are read and written with different types.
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
   * The getter list above matches these holder declarations one to one and in the same order, from
   * CompanyName to BankComments.
   */
  public class BankComments extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
