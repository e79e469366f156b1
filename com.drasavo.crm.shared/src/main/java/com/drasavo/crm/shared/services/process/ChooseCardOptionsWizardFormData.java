/*
 * Holds the values of a card-options wizard as one serializable form-data object. It has two kinds
 * of state: plain bean properties kept in private fields, and value-field and table-field entries
 * that the AbstractFormData base looks up by class. Each entry is reached through a typed accessor
 * that delegates to getFieldByClass. Three address tables share one 18-column layout. Each table
 * maps typed per-row accessors onto fixed column indexes and has generic getValueAt/setValueAt
 * switches that route an index to those accessors. Adding or moving a column means changing the
 * count, the accessor pair and both switches together in each table.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

/**
 * The field-data classes nested below are non-static inner classes, so every instance of them is
 * bound to an enclosing ChooseCardOptionsWizardFormData and cannot be created without one.
 */
public class ChooseCardOptionsWizardFormData extends AbstractFormData {

  /**
   * Java serialization compares only this id, not the class shape, so instances written before a
   * field change are still accepted on read while the id stays 1L. Fields missing from the stream
   * come back with their default values.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The bean properties are stored directly on this object and are separate from the field-data
   * entries reached through getFieldByClass. The reference-typed ones read as null until their
   * setter is called.
   */
  private String m_superproductId;
  /**
   * Boxed Long rather than long, so an unset value reads as null instead of zero. The card
   * shipment counterpart below works the same way.
   */
  private Long m_inheritedPinShipmentCity;
  private Long m_inheritedCardShipmentCity;
  /**
   * Like the other String properties here, this field is null on a new instance. Its setter stores
   * whatever reference it is given, including null or an empty string.
   */
  private String m_companyClientId;
  private String m_cardSchema;
  /**
   * Primitive boolean: it starts as false and can never be null. A freshly built instance
   * therefore reports the PIN mailer as not selectable until setPinMailerSelectable(true) is
   * called.
   */
  private boolean m_pinMailerSelectable;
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
    this.m_companyClientId = companyClientId;
  }

  @BsiCaseBeanProperty
  public String getCardSchema() {
    return m_cardSchema;
  }

  @BsiCaseBeanProperty
  public void setCardSchema(String cardSchema) {
    this.m_cardSchema = cardSchema;
  }

  /**
   * The is-prefix follows the JavaBeans rule for a primitive boolean. Bean introspection therefore
   * still names the property pinMailerSelectable, matching the setter below.
   */
  @BsiCaseBeanProperty
  public boolean isPinMailerSelectable() {
    return m_pinMailerSelectable;
  }

  @BsiCaseBeanProperty
  public void setPinMailerSelectable(boolean pinMailerSelectable) {
    this.m_pinMailerSelectable = pinMailerSelectable;
  }

  @BsiCaseBeanProperty
  public String getPlasticType() {
    return m_plasticType;
  }

  @BsiCaseBeanProperty
  public void setPlasticType(String plasticType) {
    this.m_plasticType = plasticType;
  }

  @BsiCaseBeanProperty
  public String getCustomerCategory() {
    return m_customerCategory;
  }

  @BsiCaseBeanProperty
  public void setCustomerCategory(String customerCategory) {
    this.m_customerCategory = customerCategory;
  }

  /**
   * Each accessor from here on returns the entry registered under the named inner class, found by
   * getFieldByClass in the base class. The typed return type spares callers a cast.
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

  /**
   * Returns the Boolean entry declared further down. The class name is used exactly as spelled, so
   * any lookup by class must use PictureRegistred.
   */
  public PictureRegistred getPictureRegistred() {
    return getFieldByClass(PictureRegistred.class);
  }

  public FirstAnnualFee getFirstAnnualFee() {
    return getFieldByClass(FirstAnnualFee.class);
  }

  public NextYearFees getNextYearFees() {
    return getFieldByClass(NextYearFees.class);
  }

  public CardLimit getCardLimit() {
    return getFieldByClass(CardLimit.class);
  }

  public NoCashWithdrawal getNoCashWithdrawal() {
    return getFieldByClass(NoCashWithdrawal.class);
  }

  public CashLimit getCashLimit() {
    return getFieldByClass(CashLimit.class);
  }

  /**
   * The three limit accessors around here all return Double-valued entries, so amounts are
   * floating point rather than fixed decimal.
   */
  public ATMLimit getATMLimit() {
    return getFieldByClass(ATMLimit.class);
  }

  /**
   * SpecialAddresses, AccountAddresses and CompanyAddresses are distinct entries with identical
   * columns. Each holds its own rows, so writing to one leaves the other two unchanged.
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
   * This is the only Integer-valued entry. The other value entries hold String, Boolean or Double.
   */
  public SpecialAddressesChanged getSpecialAddressesChanged() {
    return getFieldByClass(SpecialAddressesChanged.class);
  }

  /**
   * A value entry holding a String. It is separate from the m_plasticType bean property, so the
   * two can carry different values at the same time.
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
   * Boolean entry that can be null as well as true or false. Reading it into a primitive boolean
   * without a null check throws NullPointerException on unboxing.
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
   * CardLimit, CashLimit and ATMLimit hold Double. As binary floating point, a value such as 0.1
   * is not stored exactly, so comparing sums of these limits with == can fail.
   */
  public class CardLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Three-state Boolean entry, like PictureRegistred. Null here is a separate state from false.
   */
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
   * Table entry whose cells are addressed by row and column index. The typed accessors below fix
   * which index holds which column and which Java type that column carries.
   */
  public class SpecialAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Keep this count equal to the highest column index handled below plus one. Here that is
      // indexes 0 through 17, giving 18.
      return 18;
    }

    /**
     * Reads column 0 and casts it to Long. If a value of another type reached that cell, for
     * example through setValueInternal directly, the ClassCastException surfaces here on read
     * rather than at write time.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * The Long parameter type is the only type check on this write path. A null argument is passed
     * through to the cell unchanged.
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

    /**
     * Column 2 is a String, as are columns 3, 5, 6, 11, 12, 15, 16 and 17. Only the casts in the
     * getters distinguish them from the Long and Boolean columns.
     */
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
     * The city column is a Long, matching the Long type of the inherited shipment city properties
     * on the form rather than a free-text name.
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
     * Columns 8 and 9 hold java.util.Date values as a from/until pair. Nothing in these accessors
     * relates the two, so their order is whatever the caller wrote.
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
     * Column 10 is a Boolean and column 11 a String. They are written independently, so one can be
     * set while the other stays null.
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

    /**
     * Column 13 is a Boolean flag. It is followed by the salutation (Long, column 14) and the
     * three name columns 15 to 17.
     */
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
     * Generic read for code that addresses cells by index. It routes through the typed getters so
     * each cell is cast to its column type. For example, getValueAt(3, 4) calls getCity(3), which
     * reads getValueInternal(3, 4) and returns it as a Long.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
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
        // Any index outside 0 to 17, negative ones included, yields null instead of an exception.
        // A null result alone therefore does not tell an empty cell from a bad column index.
        default:
          return null;
      }
    }

    /**
     * Generic write. The value is cast to the column's type before storing, so a wrong type throws
     * ClassCastException, while null passes every cast and is stored as null. For example,
     * setValueAt(0, 8, someDate) reaches setValidFrom(0, someDate), but setValueAt(0, 8, "x")
     * throws.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws java.lang.IllegalArgumentException {
      // There is no default branch, so a column index outside 0 to 17 matches no case and the call
      // returns without writing anything.
      switch (col) {
        case 0:
          setAddressType(row, ((Long) value));
          break;
        case 1:
          setMainAddress(row, ((Boolean) value));
          break;
        case 2:
          setBelongsTo(row, ((String) value));
          break;
        case 3:
          setStreet(row, ((String) value));
          break;
        case 4:
          setCity(row, ((Long) value));
          break;
        case 5:
          setCountry(row, ((String) value));
          break;
        case 6:
          setAdditionalName(row, ((String) value));
          break;
        case 7:
          setTemporary(row, ((Boolean) value));
          break;
        case 8:
          setValidFrom(row, ((java.util.Date) value));
          break;
        case 9:
          setValidUntil(row, ((java.util.Date) value));
          break;
        case 10:
          setInherited(row, ((Boolean) value));
          break;
        case 11:
          setInheritedFrom(row, ((String) value));
          break;
        case 12:
          setColor(row, ((String) value));
          break;
        case 13:
          setUseAlternativeAddressFields(row, ((Boolean) value));
          break;
        case 14:
          setSalutation(row, ((Long) value));
          break;
        case 15:
          setFirstName(row, ((String) value));
          break;
        case 16:
          setMiddleName(row, ((String) value));
          break;
        case 17:
          setLastName(row, ((String) value));
          break;
      }
    }
  }

  /**
   * String entry. Like every value entry in this class, it has no members beyond its serialization
   * id and takes its behaviour from AbstractValueFieldData.
   */
  public class InfoSheetSelectedInfoText extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * ShipmentTypePIN and ShipmentTypeCard are separate String entries, so the PIN and the card each
   * keep their own shipment type.
   */
  public class ShipmentTypePIN extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ShipmentTypeCard extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Second table with the same 18 columns, types and index order as SpecialAddresses. The classes
   * share no code beyond the base class, so a layout change meant for all the address tables must
   * be repeated in each.
   */
  public class AccountAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must match the indexes 0 to 17 handled by this class's switches, just as in
     * SpecialAddresses.
     */
    @Override
    public int getColumnCount() {
      return 18;
    }

    /**
     * Column 0 read as Long. The cast fails on read if another type was stored there.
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

    /**
     * City at column 4 as a Long, the same position and type as in the other two address tables.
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
     * Date columns 8 and 9 again form a from/until pair that is not checked against each other.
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
     * Index-based read through the typed getters. For example, getValueAt(1, 15) calls
     * getFirstName(1) and returns the String from column 15. Unknown indexes reach the default
     * branch and return null.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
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
     * Index-based write with a cast per column. Null is stored as null, a wrong type throws
     * ClassCastException, and an index outside 0 to 17 writes nothing because no case matches.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws java.lang.IllegalArgumentException {
      switch (col) {
        case 0:
          setAddressType(row, ((Long) value));
          break;
        case 1:
          setMainAddress(row, ((Boolean) value));
          break;
        case 2:
          setBelongsTo(row, ((String) value));
          break;
        case 3:
          setStreet(row, ((String) value));
          break;
        case 4:
          setCity(row, ((Long) value));
          break;
        case 5:
          setCountry(row, ((String) value));
          break;
        case 6:
          setAdditionalName(row, ((String) value));
          break;
        case 7:
          setTemporary(row, ((Boolean) value));
          break;
        case 8:
          setValidFrom(row, ((java.util.Date) value));
          break;
        case 9:
          setValidUntil(row, ((java.util.Date) value));
          break;
        case 10:
          setInherited(row, ((Boolean) value));
          break;
        case 11:
          setInheritedFrom(row, ((String) value));
          break;
        case 12:
          setColor(row, ((String) value));
          break;
        case 13:
          setUseAlternativeAddressFields(row, ((Boolean) value));
          break;
        case 14:
          setSalutation(row, ((Long) value));
          break;
        case 15:
          setFirstName(row, ((String) value));
          break;
        case 16:
          setMiddleName(row, ((String) value));
          break;
        case 17:
          setLastName(row, ((String) value));
          break;
      }
    }
  }

  /**
   * Third copy of the 18-column address layout. Its rows are independent of the two other address
   * tables even though the column meanings coincide.
   */
  public class CompanyAddresses extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Same count as the other address tables. Keep it in step with this class's accessors and
      // switches.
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

    /**
     * Column 4, Long, the same position as the city column of the sibling tables.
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
     * Same dispatch as the sibling tables. For example, getValueAt(0, 1) calls getMainAddress(0)
     * and returns the Boolean from column 1, and an unknown column returns null.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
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
     * Casts and stores by column. For example, setValueAt(2, 14, someLong) calls setSalutation(2,
     * someLong). A non-Long value for column 14 throws ClassCastException, and an out-of-range
     * column is ignored.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws java.lang.IllegalArgumentException {
      switch (col) {
        case 0:
          setAddressType(row, ((Long) value));
          break;
        case 1:
          setMainAddress(row, ((Boolean) value));
          break;
        case 2:
          setBelongsTo(row, ((String) value));
          break;
        case 3:
          setStreet(row, ((String) value));
          break;
        case 4:
          setCity(row, ((Long) value));
          break;
        case 5:
          setCountry(row, ((String) value));
          break;
        case 6:
          setAdditionalName(row, ((String) value));
          break;
        case 7:
          setTemporary(row, ((Boolean) value));
          break;
        case 8:
          setValidFrom(row, ((java.util.Date) value));
          break;
        case 9:
          setValidUntil(row, ((java.util.Date) value));
          break;
        case 10:
          setInherited(row, ((Boolean) value));
          break;
        case 11:
          setInheritedFrom(row, ((String) value));
          break;
        case 12:
          setColor(row, ((String) value));
          break;
        case 13:
          setUseAlternativeAddressFields(row, ((Boolean) value));
          break;
        case 14:
          setSalutation(row, ((Long) value));
          break;
        case 15:
          setFirstName(row, ((String) value));
          break;
        case 16:
          setMiddleName(row, ((String) value));
          break;
        case 17:
          setLastName(row, ((String) value));
          break;
      }
    }
  }

  /**
   * Integer entry. Like the other value entries it can be null, so unboxing it into an int without
   * a null check throws NullPointerException.
   */
  public class SpecialAddressesChanged extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }
}
