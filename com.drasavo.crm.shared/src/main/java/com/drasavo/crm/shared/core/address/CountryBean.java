/*
 * Serializable holder pairing a country code identifier with its ISO code and telephone code, set
 * and read without checks.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CountryBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_countryUid;

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }

  /**
   * Text as given; it is neither checked nor converted to any case.
   */
  private String m_isoCode;

  public String getIsoCode() {
    return m_isoCode;
  }

  public void setIsoCode(String isoCode) {
    m_isoCode = isoCode;
  }

  private String m_phoneCode;

  public String getPhoneCode() {
    return m_phoneCode;
  }

  public void setPhoneCode(String phoneCode) {
    m_phoneCode = phoneCode;
  }
}
