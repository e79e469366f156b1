/*
 * Immutable lookup row for one city, adding the city's own data to the key and text of a
 * LookupRow.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Lookup row of a city proposal carrying the city's data.
 */
public class CityLookupRow extends LookupRow {
  private static final long serialVersionUID = 1L;

  /**
   * All fields are final, so a row cannot change after it is built.
   */
  private final CityKey m_cityKey;
  private final String m_zipCode;
  private final String m_city;
  private final String m_state;
  private final Uid m_countryUid;

  /**
   * Key and text go to the base row; the five city values are stored as given, with no null
   * checks.
   */
  public CityLookupRow(Object key, String text, CityKey cityKey, String zipCode, String city, String state, Uid countryUid) {
    super(key, text);
    m_cityKey = cityKey;
    m_zipCode = zipCode;
    m_city = city;
    m_state = state;
    m_countryUid = countryUid;
  }

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public String getCity() {
    return m_city;
  }

  public String getState() {
    return m_state;
  }

  public Uid getCountryUid() {
    return m_countryUid;
  }
}
