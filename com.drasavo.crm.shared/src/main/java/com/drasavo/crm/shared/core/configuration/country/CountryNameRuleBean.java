/*
 * Immutable pair of a country uid and a name. Both fields are final and set only by the
 * constructor, and there is no no-arg constructor; CountryCodeRow holds arrays of these.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Name of a country as used from another country.
 */
public class CountryNameRuleBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_fromCountryUid;
  private final String m_name;

  public CountryNameRuleBean(Uid fromCountryUid, String name) {
    m_fromCountryUid = fromCountryUid;
    m_name = name;
  }

  public Uid getFromCountryUid() {
    return m_fromCountryUid;
  }

  public String getName() {
    return m_name;
  }
}
