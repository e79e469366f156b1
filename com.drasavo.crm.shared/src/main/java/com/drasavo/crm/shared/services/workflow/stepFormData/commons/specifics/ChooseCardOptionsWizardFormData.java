/*
 * Holds the data of a card-options wizard step as a serializable transfer object made of eight
 * plain bean properties and a set of typed field data objects. Scalar values such as strings,
 * flags and amounts sit in value field data subclasses, while three address tables hold rows of 18
 * typed columns each. Callers read or write a bean property directly, or fetch a field data object
 * through its getter and then work with that object's value or rows. Each table class maps fixed
 * column indexes to typed accessors, and its generic getValueAt and setValueAt route through that
 * same mapping, so typed and index-based access reach the same cells.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Adds no logic of its own beyond storing values and dispatching table cells; every field getter
 * below relies on getFieldByClass, inherited through AbstractZalvovioFormData, to find the holder
 * object for a given class.
 */
public class ChooseCardOptionsWizardFormData extends AbstractZalvovioFormData {

  /**
   * Fixed at 1, so Java serialization accepts a stream of this class carrying id 1; each inner
   * holder class declares its own id of 1 in the same way.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The eight bean fields live outside the getFieldByClass lookup and are reached only through
   * their accessors; all start as null except m_pinMailerSelectable.
   */
  private String m_superproductId;
  /**
   * Both shipment city values are Long, the same type as the City column (index 4) of the address
   * tables, so null stays distinct from any numeric value, zero included.
   */
  private Long m_inheritedPinShipmentCity;
  private Long m_inheritedCardShipmentCity;
  private String m_companyClientId;
  private String m_cardSchema;
  /**
   * Primitive boolean, so it defaults to false and can never be null, unlike the other seven
   * properties.
   */
  private boolean m_pinMailerSelectable;
  /**
   * Separate from the PlasticType2 field data below; no code here links them, so setting one
   * leaves the other unchanged.
   */
  private String m_plasticType;
  private String m_customerCategory;

  @BsiCaseBeanProperty
  public String getSuperproductId() {
    return m_superproductId;
  }

  @BsiCaseBeanProperty
  public void setSuperproductId(String superproductId) {
    m_superproductId = superproductId;
  }

  @BsiCaseBeanProperty
  public Long getInheritedPinShipmentCity() {
    return m_inheritedPinShipmentCity;
  }

  @BsiCaseBeanProperty
  public void setInheritedPinShipmentCity(Long inheritedPinShipmentCity) {
    m_inheritedPinShipmentCity = inheritedPinShipmentCity;
  }

  @BsiCaseBeanProperty
  public Long getInheritedCardShipmentCity() {
    return m_inheritedCardShipmentCity;
  }

  @BsiCaseBeanProperty
  public void setInheritedCardShipmentCity(Long inheritedCardShipmentCity) {
    m_inheritedCardShipmentCity = inheritedCardShipmentCity;
  }

  @BsiCaseBeanProperty
  public String getCompanyClientId() {
    return m_companyClientId;
  }

  @BsiCaseBeanProperty
  public void setCompanyClientId(String companyClientId) {
    m_companyClientId = companyClientId;
  }

  @BsiCaseBeanProperty
  public String getCardSchema() {
    return m_cardSchema;
  }

  @BsiCaseBeanProperty
  public void setCardSchema(String cardSchema) {
    m_cardSchema = cardSchema;
  }

  @BsiCaseBeanProperty
  public boolean isPinMailerSelectable() {
    return m_pinMailerSelectable;
  }

  @BsiCaseBeanProperty
  public void setPinMailerSelectable(boolean pinMailerSelectable) {
    m_pinMailerSelectable = pinMailerSelectable;
  }

  @BsiCaseBeanProperty
  public String getPlasticType() {
    return m_plasticType;
  }

  @BsiCaseBeanProperty
  public void setPlasticType(String plasticType) {
    m_plasticType = plasticType;
  }

  @BsiCaseBeanProperty
  public String getCustomerCategory() {
    return m_customerCategory;
  }

  @BsiCaseBeanProperty
  public void setCustomerCategory(String customerCategory) {
    m_customerCategory = customerCategory;
  }

  /**
   * Looks up the PlasticType2 holder by its class instead of keeping it in a field; every field
   * getter from here to getSpecialAddressesChanged follows this one pattern and returns whatever
   * instance getFieldByClass finds.
   */
  public PlasticType2 getPlasticType2() {
    return getFieldByClass(PlasticType2.class);
  }

  public PlaceHolderField getPlaceHolderField() {
    return getFieldByClass(PlaceHolderField.class);
  }

  public PictureReferenceNumber getPictureReferenceNumber() {
    return getFieldByClass(PictureReferenceNumber.class);
  }

  public PictureRegistred getPictureRegistred() {
    return getFieldByClass(PictureRegistred.class);
  }

  public FirstAnnualFee getFirstAnnualFee() {
    return getFieldByClass(FirstAnnualFee.class);
  }

  public NextYearFees getNextYearFees() {
    return getFieldByClass(NextYearFees.class);
  }

  /**
   * The CardLimit holder carries a Double, so callers that unbox its value to double must handle a
   * null value first.
   */
  public CardLimit getCardLimit() {
    return getFieldByClass(CardLimit.class);
  }

  /**
   * NoCashWithdrawal carries a Boolean, so it has three states: true, false and null.
   */
  public NoCashWithdrawal getNoCashWithdrawal() {
    return getFieldByClass(NoCashWithdrawal.class);
  }

  public CashLimit getCashLimit() {
    return getFieldByClass(CashLimit.class);
  }

  public ATMLimit getATMLimit() {
    return getFieldByClass(ATMLimit.class);
  }

  /**
   * SpecialAddresses, AccountAddresses and CompanyAddresses share one column layout but are
   * separate holders with their own rows, so writing a row into one leaves the other two
   * untouched.
   */
  public SpecialAddresses getSpecialAddresses() {
    return getFieldByClass(SpecialAddresses.class);
  }

  public InfoSheetSelectedInfoText getInfoSheetSelectedInfoText() {
    return getFieldByClass(InfoSheetSelectedInfoText.class);
  }

  public ShipmentTypePIN getShipmentTypePIN() {
    return getFieldByClass(ShipmentTypePIN.class);
  }

  public ShipmentTypeCard getShipmentTypeCard() {
    return getFieldByClass(ShipmentTypeCard.class);
  }

  public AccountAddresses getAccountAddresses() {
    return getFieldByClass(AccountAddresses.class);
  }

  public CompanyAddresses getCompanyAddresses() {
    return getFieldByClass(CompanyAddresses.class);
  }

  /**
   * The SpecialAddressesChanged holder carries an Integer, not a Boolean, so its value is a number
   * that may also be null.
   */
  public SpecialAddressesChanged getSpecialAddressesChanged() {
    return getFieldByClass(SpecialAddressesChanged.class);
  }

  /**
   * Value holder for a String; like every value holder class here it has no behaviour beyond what
   * AbstractValueFieldData provides. As a non-static inner class, each instance is tied to an
   * enclosing ChooseCardOptionsWizardFormData.
   */
  public class PlasticType2 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class PlaceHolderField extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class PictureReferenceNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Boolean; the class name is spelled as it stands, and getPictureRegistred depends on
   * that exact class for its lookup.
   */
  public class PictureRegistred extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstAnnualFee extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class NextYearFees extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * CardLimit, CashLimit and ATMLimit all hold Double values; nothing here checks their range or
   * their relation to one another.
   */
  public class CardLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class NoCashWithdrawal extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class CashLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class ATMLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Address table with a fixed index-to-type mapping: Long at columns 0, 4 and 14; Boolean at 1,
   * 7, 10 and 13; Date at 8 and 9; String at the remaining nine. Rows are stored by the
   * AbstractTableFieldData base and reached through getValueInternal and setValueInternal.
   */
  public class SpecialAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 18;
    }

    /**
     * Each typed getter casts the raw cell it reads from getValueInternal; a null cell returns
     * null, while a cell written with another type throws ClassCastException here.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Typed setters write through setValueInternal at a fixed index, so the parameter type is the
     * only check that keeps each cell in its column's type.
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
     * Validity dates are java.util.Date at columns 8 and 9; nothing here checks that ValidFrom
     * comes before ValidUntil, or that either one is set.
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

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 9, validUntil);
    }

    /**
     * Inherited (column 10) and InheritedFrom (column 11) are stored independently, so no code
     * here ties a filled InheritedFrom to Inherited being true.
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

    /**
     * Salutation is a Long at column 14, while the three name parts that follow are Strings at
     * columns 15, 16 and 17.
     */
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
     * Reads a cell by column index by calling that column's typed getter, so both paths return the
     * same object; for example getValueAt(2, 4) calls getCity(2), which returns (Long)
     * getValueInternal(2, 4).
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
        // Any column outside 0..17, negative ones included, returns null instead of throwing, so
        // an unknown column reads the same as an empty cell.
        default:
          return null;
      }
    }

    /**
     * Writes a cell by column index: the value is cast to that column's type before the typed
     * setter runs. setValueAt(0, 8, "x") fails with ClassCastException before setValidFrom is
     * reached, so nothing is stored, while null passes every cast and is written as the cell
     * value.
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
        // Columns outside 0..17 are ignored without an error, so a value sent to a wrong index is
        // dropped.
        default:
          break;
      }
    }
  }

  public class InfoSheetSelectedInfoText extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ShipmentTypePIN extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ShipmentTypeCard extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Same 18-column layout and index mapping as SpecialAddresses, kept as its own copy; changing a
   * column here changes neither SpecialAddresses nor CompanyAddresses, so all three must be edited
   * together to keep them aligned.
   */
  public class AccountAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 18;
    }

    /**
     * Column 0 holds a Long; reading a cell that was written with another type through
     * setValueInternal throws ClassCastException.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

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

    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 8, validFrom);
    }

    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 9);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 9, validUntil);
    }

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
     * Dispatches exactly as in SpecialAddresses: getValueAt(0, 17) returns getLastName(0), and any
     * column outside 0..17 returns null.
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

    /**
     * Casts before it delegates: setValueAt(1, 1, Boolean.TRUE) ends in setMainAddress(1, TRUE),
     * while a String passed for column 1 throws ClassCastException and writes nothing.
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
        // Unknown column indexes are dropped here as well, with no exception.
        default:
          break;
      }
    }
  }

  /**
   * Third copy of the same 18-column address layout; its rows are separate from the other two
   * tables, and every column index means the same thing in all three.
   */
  public class CompanyAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 18;
    }

    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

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
     * ValidFrom and ValidUntil are Dates at columns 8 and 9, matching the other two tables; a Date
     * written into any other column would fail on the next typed read.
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

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 9, validUntil);
    }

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
     * Same dispatch as the other tables; for example getValueAt(3, 9) returns getValidUntil(3),
     * the Date at column 9.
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

    /**
     * Casts each value to its column's type before writing; a mismatched type throws
     * ClassCastException and leaves the cell unchanged.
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
        // As in the other tables, an index outside 0..17 leaves every cell unchanged.
        default:
          break;
      }
    }
  }

  /**
   * Holds an Integer value, unlike the Boolean flags elsewhere in this class, so it can be null or
   * any int.
   */
  public class SpecialAddressesChanged extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }
}
