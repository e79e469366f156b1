/*
 * Form data with a Country value field holding a Uid and a CityTable. Each table row carries a
 * city name, a CityKey, a country Uid, a state or province, and a zip code. CityTable's overrides
 * narrow the inherited row methods to CityTableRowData so callers need no casts, and createRow
 * supplies the concrete row instances.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class SelectCityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class CityTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CityTableRowData addRow() {
      // Only narrows the return type. The cast holds as long as the rows the base class builds are
      // CityTableRowData instances, which createRow supplies; the same holds for addRow(int),
      // getRows and rowAt.
      return (CityTableRowData) super.addRow();
    }

    @Override
    public CityTableRowData addRow(int rowState) {
      return (CityTableRowData) super.addRow(rowState);
    }

    @Override
    public CityTableRowData createRow() {
      return new CityTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Declares CityTableRowData as the row type, matching the class that createRow instantiates.
      return CityTableRowData.class;
    }

    @Override
    public CityTableRowData[] getRows() {
      return (CityTableRowData[]) super.getRows();
    }

    @Override
    public CityTableRowData rowAt(int index) {
      return (CityTableRowData) super.rowAt(index);
    }

    /**
     * An inner, non-static class, so each row keeps a reference to the CityTable instance that
     * created it through createRow.
     */
    public class CityTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_city;

      public String getCity() {
        return m_city;
      }

      public void setCity(String city) {
        m_city = city;
      }

      /**
       * The key of the city the row shows, while the other fields give its display values.
       */
      private CityKey m_cityKey;

      public CityKey getCityKey() {
        return m_cityKey;
      }

      public void setCityKey(CityKey cityKey) {
        m_cityKey = cityKey;
      }

      private Uid m_country;

      public Uid getCountry() {
        return m_country;
      }

      public void setCountry(Uid country) {
        m_country = country;
      }

      private String m_stateProvince;

      public String getStateProvince() {
        return m_stateProvince;
      }

      public void setStateProvince(String stateProvince) {
        m_stateProvince = stateProvince;
      }

      private String m_zipCode;

      public String getZipCode() {
        return m_zipCode;
      }

      public void setZipCode(String zipCode) {
        m_zipCode = zipCode;
      }
    }
  }

  public CityTable getCityTable() {
    return getFieldByClass(CityTable.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  /**
   * Value field holding a country Uid, reached through getCountry.
   */
  public class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
