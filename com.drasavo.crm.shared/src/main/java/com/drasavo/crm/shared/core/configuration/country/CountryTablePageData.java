/*
 * Table page data of the country page. Each override returns CountryTableRowData instead of the
 * base row type by casting what the base class returns, and each row holds a code uid, a country
 * string and two code strings.
 */
package com.drasavo.crm.shared.core.configuration.country;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Rows of the Country table page.
 */
public class CountryTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CountryTableRowData addRow() {
    return (CountryTableRowData) super.addRow();
  }

  @Override
  public CountryTableRowData addRow(int rowState) {
    return (CountryTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType name the row class that the base class builds; the casts in addRow,
   * getRows and rowAt hold only while both stay in step with it.
   */
  @Override
  public CountryTableRowData createRow() {
    return new CountryTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CountryTableRowData.class;
  }

  @Override
  public CountryTableRowData[] getRows() {
    return (CountryTableRowData[]) super.getRows();
  }

  @Override
  public CountryTableRowData rowAt(int index) {
    return (CountryTableRowData) super.rowAt(index);
  }

  /**
   * Plain bean; each property starts null.
   */
  public static class CountryTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }
    private String m_country;

    public String getCountry() {
      return m_country;
    }

    public void setCountry(String country) {
      m_country = country;
    }
    /**
     * Held apart from isoCountryCode; both are plain strings and neither is checked.
     */
    private String m_countryCode;

    public String getCountryCode() {
      return m_countryCode;
    }

    public void setCountryCode(String countryCode) {
      m_countryCode = countryCode;
    }
    private String m_isoCountryCode;

    public String getIsoCountryCode() {
      return m_isoCountryCode;
    }

    public void setIsoCountryCode(String isoCountryCode) {
      m_isoCountryCode = isoCountryCode;
    }
  }
}
