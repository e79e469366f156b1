/*
 * Parameter for the city detail table page, naming the city whose rows
 * ICityPageService.getCityDetailTableData is asked for.
 */
package com.drasavo.crm.shared.core.address;

import java.io.Serializable;

public class CityDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }
}
