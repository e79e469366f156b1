/*
 * Serializable parameter holding two city keys, cityKey and newCityKey, with plain getters and
 * setters. Both are null until set, and IMergeCityProcessService.load takes this object.
 */
package com.drasavo.crm.shared.core.address;

import java.io.Serializable;

public class MergeCityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  private CityKey m_newCityKey;

  public CityKey getNewCityKey() {
    return m_newCityKey;
  }

  public void setNewCityKey(CityKey newCityKey) {
    m_newCityKey = newCityKey;
  }
}
