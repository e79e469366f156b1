/*
 * Lookup call for cities answered by ICityLookupService, with one extra criterion: a city key to
 * leave out.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CityLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICityLookupService.class;
  }

  /**
   * Null unless set; it only travels with the call to the service.
   */
  private CityKey m_ignoreCityKey;

  public CityKey getIgnoreCityKey() {
    return m_ignoreCityKey;
  }

  public void setIgnoreCityKey(CityKey ignoreCityKey) {
    m_ignoreCityKey = ignoreCityKey;
  }
}
