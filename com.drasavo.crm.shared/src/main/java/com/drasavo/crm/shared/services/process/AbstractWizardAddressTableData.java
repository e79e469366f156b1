/*
 * Describes an address table of 18 columns as data that a Scout table field can carry, with column
 * indices exposed as constants. The nested table data class keeps every cell in the base class's
 * internal storage and adds one typed getter and setter per column. Each accessor reads or writes
 * a single row and column slot, casting to that column's type. The generic getValueAt and
 * setValueAt switch on the column index and delegate to those typed pairs, so typed and generic
 * access reach the same slot. Columns 2, 5, 6, 11 and 12 have no constant and appear as literal
 * indices in their accessors and in both switches.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public abstract class AbstractWizardAddressTableData {

  /**
   * Column indices shared by the typed accessors and both switch dispatchers; each must stay in 0
   * to 17, the range fixed by getColumnCount, and no two may be equal or the switch statements
   * would not compile.
   */
  public static final int COL_ADDRESS_TYPE = 0;
  /**
   * Main Address
   */
  public static final int COL_MAIN_ADDRESS_FLAG = 1;
  /**
   * Indices 2, 5 and 6 are skipped here; belongsTo, country and additionalName use those literals
   * directly, so renumbering needs edits in their accessors and in both switches.
   */
  public static final int COL_STREET = 3;
  public static final int COL_CITY = 4;
  public static final int COL_TEMPORARY_FLAG = 7;
  public static final int COL_VALID_FROM = 8;
  public static final int COL_VALID_TO = 9;
  /**
   * Indices 11 and 12 after this one are literal columns for inheritedFrom and color.
   */
  public static final int COL_INHERITED = 10;
  /**
   * Index 13 backs the useAlternativeAddressFields accessors; the alternative name fields follow
   * in 14 to 17.
   */
  public static final int COL_USE_CARDHOLDER_NAME = 13;
  public static final int COL_ALTERNATIVE_SALUTATION = 14;
  public static final int COL_ALTERNATIVE_FIRST_NAME = 15;
  public static final int COL_ALTERNATIVE_MIDDLE_NAME = 16;
  public static final int COL_ALTERNATIVE_LAST_NAME = 17;

  /**
   * Row data for the address table; the base class holds the cell values, and this class only
   * fixes the column count and the value types.
   */
  public static class DummyAddressTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must cover the highest index used, 17 for COL_ALTERNATIVE_LAST_NAME; lowering it below 18
      // would leave that column outside the declared range.
      return 18;
    }

    /**
     * The cast assumes the slot holds a Long or null; setValueAt casts to the same type on write,
     * so a mismatch passed through it surfaces there as a ClassCastException rather than here.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, COL_ADDRESS_TYPE);
    }

    public void setAddressType(int row, Long addressType) {
      setValueInternal(row, COL_ADDRESS_TYPE, addressType);
    }

    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, COL_MAIN_ADDRESS_FLAG);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, COL_MAIN_ADDRESS_FLAG, mainAddress);
    }

    public String getBelongsTo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBelongsTo(int row, String belongsTo) {
      setValueInternal(row, 2, belongsTo);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, COL_STREET);
    }

    public void setStreet(int row, String street) {
      setValueInternal(row, COL_STREET, street);
    }

    public Long getCity(int row) {
      return (Long) getValueInternal(row, COL_CITY);
    }

    public void setCity(int row, Long city) {
      setValueInternal(row, COL_CITY, city);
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
      return (Boolean) getValueInternal(row, COL_TEMPORARY_FLAG);
    }

    public void setTemporary(int row, Boolean temporary) {
      setValueInternal(row, COL_TEMPORARY_FLAG, temporary);
    }

    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, COL_VALID_FROM);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, COL_VALID_FROM, validFrom);
    }

    /**
     * validUntil is kept in the COL_VALID_TO slot, index 9, right after COL_VALID_FROM.
     */
    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, COL_VALID_TO);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, COL_VALID_TO, validUntil);
    }

    public Boolean getInherited(int row) {
      return (Boolean) getValueInternal(row, COL_INHERITED);
    }

    public void setInherited(int row, Boolean inherited) {
      setValueInternal(row, COL_INHERITED, inherited);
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
     * This flag lives in the COL_USE_CARDHOLDER_NAME slot, index 13, despite the different names.
     */
    public Boolean getUseAlternativeAddressFields(int row) {
      return (Boolean) getValueInternal(row, COL_USE_CARDHOLDER_NAME);
    }

    public void setUseAlternativeAddressFields(int row, Boolean useAlternativeAddressFields) {
      setValueInternal(row, COL_USE_CARDHOLDER_NAME, useAlternativeAddressFields);
    }

    public Long getSalutation(int row) {
      return (Long) getValueInternal(row, COL_ALTERNATIVE_SALUTATION);
    }

    public void setSalutation(int row, Long salutation) {
      setValueInternal(row, COL_ALTERNATIVE_SALUTATION, salutation);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, COL_ALTERNATIVE_FIRST_NAME);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, COL_ALTERNATIVE_FIRST_NAME, firstName);
    }

    public String getMiddleName(int row) {
      return (String) getValueInternal(row, COL_ALTERNATIVE_MIDDLE_NAME);
    }

    public void setMiddleName(int row, String middleName) {
      setValueInternal(row, COL_ALTERNATIVE_MIDDLE_NAME, middleName);
    }

    public String getLastName(int row) {
      return (String) getValueInternal(row, COL_ALTERNATIVE_LAST_NAME);
    }

    public void setLastName(int row, String lastName) {
      setValueInternal(row, COL_ALTERNATIVE_LAST_NAME, lastName);
    }

    /**
     * Maps a column index to its typed getter; any index outside 0 to 17, such as 18 or -1,
     * returns null without reading storage.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case COL_ADDRESS_TYPE: return getAddressType(row);
        case COL_MAIN_ADDRESS_FLAG: return getMainAddress(row);
        case 2: return getBelongsTo(row);
        case COL_STREET: return getStreet(row);
        case COL_CITY: return getCity(row);
        case 5: return getCountry(row);
        case 6: return getAdditionalName(row);
        case COL_TEMPORARY_FLAG: return getTemporary(row);
        case COL_VALID_FROM: return getValidFrom(row);
        case COL_VALID_TO: return getValidUntil(row);
        case COL_INHERITED: return getInherited(row);
        case 11: return getInheritedFrom(row);
        case 12: return getColor(row);
        case COL_USE_CARDHOLDER_NAME: return getUseAlternativeAddressFields(row);
        case COL_ALTERNATIVE_SALUTATION: return getSalutation(row);
        case COL_ALTERNATIVE_FIRST_NAME: return getFirstName(row);
        case COL_ALTERNATIVE_MIDDLE_NAME: return getMiddleName(row);
        case COL_ALTERNATIVE_LAST_NAME: return getLastName(row);
        default: return null;
      }
    }

    /**
     * Casts the value to the column's type before storing it, so a String passed for COL_CITY
     * throws ClassCastException while null is accepted for any column; unknown indices are ignored
     * silently.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case COL_ADDRESS_TYPE: setAddressType(row, (Long) value); break;
        case COL_MAIN_ADDRESS_FLAG: setMainAddress(row, (Boolean) value); break;
        case 2: setBelongsTo(row, (String) value); break;
        case COL_STREET: setStreet(row, (String) value); break;
        case COL_CITY: setCity(row, (Long) value); break;
        case 5: setCountry(row, (String) value); break;
        case 6: setAdditionalName(row, (String) value); break;
        case COL_TEMPORARY_FLAG: setTemporary(row, (Boolean) value); break;
        case COL_VALID_FROM: setValidFrom(row, (Date) value); break;
        case COL_VALID_TO: setValidUntil(row, (Date) value); break;
        case COL_INHERITED: setInherited(row, (Boolean) value); break;
        case 11: setInheritedFrom(row, (String) value); break;
        case 12: setColor(row, (String) value); break;
        case COL_USE_CARDHOLDER_NAME: setUseAlternativeAddressFields(row, (Boolean) value); break;
        case COL_ALTERNATIVE_SALUTATION: setSalutation(row, (Long) value); break;
        case COL_ALTERNATIVE_FIRST_NAME: setFirstName(row, (String) value); break;
        case COL_ALTERNATIVE_MIDDLE_NAME: setMiddleName(row, (String) value); break;
        case COL_ALTERNATIVE_LAST_NAME: setLastName(row, (String) value); break;
        default: break;
      }
    }
  }
}
