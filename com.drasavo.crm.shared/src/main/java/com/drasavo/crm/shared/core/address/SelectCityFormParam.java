/*
 * Serializable parameter for ISelectCityProcessService.load. It holds a city name, a country Uid,
 * a state or province and a zip code, the same values a CityTableRowData row shows apart from its
 * CityKey. Each value is null until set.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class SelectCityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_city;

  public String getCity() {
    return m_city;
  }

  public void setCity(String city) {
    m_city = city;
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
