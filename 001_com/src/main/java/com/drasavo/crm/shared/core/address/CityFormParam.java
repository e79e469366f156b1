package com.drasavo.crm.shared.core.address;

import java.io.Serializable;

public class CityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Object m_city;

  public Object getCity() {
    return m_city;
  }

  public void setCity(Object city) {
    m_city = city;
  }

  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  private Object m_country;

  public Object getCountry() {
    return m_country;
  }

  public void setCountry(Object country) {
    m_country = country;
  }

  private Object m_stateProvince;

  public Object getStateProvince() {
    return m_stateProvince;
  }

  public void setStateProvince(Object stateProvince) {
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
