/*
 * Holds address-search criteria (ZIP code, city, state or province, and a numeric country key)
 * together with a five-column result table and one untyped extra property. The value holders and
 * the table are reached through getFieldByClass. The table stores cells by row and column index,
 * and its named accessors, its generic getValueAt and setValueAt, and getColumnCount must all
 * agree on the same column layout.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class SelectAddressFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(SelectAddressFormData.class);

  private static final long serialVersionUID = 1L;

  public SelectAddressFormData() {
  }

  /**
   * A plain bean property outside the holder mechanism. It is not field data and has no specific
   * type, so callers must cast what they read back.
   */
  private Object m_p1;

  public Object getP1() {
    return m_p1;
  }

  public void setP1(Object value) {
    m_p1 = value;
  }

  public ZIPCode getZIPCode() {
    return getFieldByClass(ZIPCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public StateProvince getStateProvince() {
    return getFieldByClass(StateProvince.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public SelectAddressTable getSelectAddressTable() {
    return getFieldByClass(SelectAddressTable.class);
  }

  @Order(10)
  public class ZIPCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  

  @Order(20)
  public class City extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class StateProvince extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Country extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  

  /**
   * Columns: 0 Id (Long), 1 ZIP code, 2 city, 3 state or province (String), 4 country (Long). Each
   * typed getter casts the stored cell and throws ClassCastException if the cell holds another
   * type.
   */
  @Order(50)
  public class SelectAddressTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public Long getId(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getZIPCode(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setZIPCode(int row, String ZIPCode) {
      setValueInternal(row, 1, ZIPCode);
    }

    public String getCity(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setCity(int row, String City) {
      setValueInternal(row, 2, City);
    }

    public String getStateProvince(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setStateProvince(int row, String StateProvince) {
      setValueInternal(row, 3, StateProvince);
    }

    public Long getCountry(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCountry(int row, Long Country) {
      setValueInternal(row, 4, Country);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Routes a column index to its typed getter. Any column outside 0 to 4 yields null instead
      // of failing; for example, getValueAt(0, 7) returns null.
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getZIPCode(row);
        case 2:
          return getCity(row);
        case 3:
          return getStateProvince(row);
        case 4:
          return getCountry(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Casts the value to the column's type before storing. For example, setValueAt(2, 4, 756L)
      // sets the country of row 2 to 756, a String given for column 4 throws ClassCastException,
      // and an unknown column is ignored.
      switch (column) {
        case 0:
          setId(row, (Long) value);
        break;
        case 1:
          setZIPCode(row, (String) value);
        break;
        case 2:
          setCity(row, (String) value);
        break;
        case 3:
          setStateProvince(row, (String) value);
        break;
        case 4:
          setCountry(row, (Long) value);
        break;
        default:
        break;      
      }
    }

    /**
     * Must equal the number of cases handled in both switches. Adding a column means extending
     * both switches, the accessors and this count together.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }
  }
}
