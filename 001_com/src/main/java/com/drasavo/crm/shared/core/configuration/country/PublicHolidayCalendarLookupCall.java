package com.drasavo.crm.shared.core.configuration.country;

public class PublicHolidayCalendarLookupCall {

  private String m_isoCountryCode;

  public String getIsoCountryCode() {
    return m_isoCountryCode;
  }

  public void setIsoCountryCode(String isoCountryCode) {
    m_isoCountryCode = isoCountryCode;
  }
}
