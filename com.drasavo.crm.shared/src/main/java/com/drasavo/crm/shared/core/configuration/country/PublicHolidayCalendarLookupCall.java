/*
 * Lookup call for public holiday calendars, routed to IPublicHolidayCalendarLookupService,
 * carrying an ISO country code as an extra criterion that the caller sets before the call runs.
 */
package com.drasavo.crm.shared.core.configuration.country;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PublicHolidayCalendarLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPublicHolidayCalendarLookupService.class;
  }

  private String m_isoCountryCode;

  public String getIsoCountryCode() {
    return m_isoCountryCode;
  }

  public void setIsoCountryCode(String isoCountryCode) {
    m_isoCountryCode = isoCountryCode;
  }
}
