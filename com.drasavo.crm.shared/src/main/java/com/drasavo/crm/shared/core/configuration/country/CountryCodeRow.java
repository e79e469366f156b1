/*
 * Row of a country code. It offers plain getters and setters for the ISO code, phone code, address
 * format, English name, PO box names, name rules and a formatting locale flag. CountryCodeType
 * loads these rows through ICountryCodeProcessService and wraps them in CountryCode.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.address.PoBoxNameBean;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

/**
 * Country code row with the country's ISO code, phone code, address format and names.
 */
public class CountryCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Read by CountryCode.getIsoCode on each call.
   */
  private String m_isoCode;
  private String m_phoneCode;
  private String m_addressFormat;
  private String m_nameInEnglish;
  /**
   * Held apart from the poBoxNames array; nothing in this class ties the two together.
   */
  private PoBoxNameBean m_defaultPoBoxName;
  private CountryNameRuleBean[] m_countryNameRules;
  /**
   * The arrays are stored and returned as given, with no copy and no null check, so a caller sees
   * null when none was set.
   */
  private PoBoxNameBean[] m_poBoxNames;
  /**
   * Primitive, so it is false until set.
   */
  private boolean m_formattingLocale;

  public String getIsoCode() {
    return m_isoCode;
  }

  public void setIsoCode(String isoCode) {
    m_isoCode = isoCode;
  }

  public String getPhoneCode() {
    return m_phoneCode;
  }

  public void setPhoneCode(String phoneCode) {
    m_phoneCode = phoneCode;
  }

  public String getAddressFormat() {
    return m_addressFormat;
  }

  public void setAddressFormat(String addressFormat) {
    m_addressFormat = addressFormat;
  }

  public String getNameInEnglish() {
    return m_nameInEnglish;
  }

  public void setNameInEnglish(String nameInEnglish) {
    m_nameInEnglish = nameInEnglish;
  }

  public PoBoxNameBean getDefaultPoBoxName() {
    return m_defaultPoBoxName;
  }

  public void setDefaultPoBoxName(PoBoxNameBean defaultPoBoxName) {
    m_defaultPoBoxName = defaultPoBoxName;
  }

  public CountryNameRuleBean[] getCountryNameRules() {
    return m_countryNameRules;
  }

  public void setCountryNameRules(CountryNameRuleBean[] countryNameRules) {
    m_countryNameRules = countryNameRules;
  }

  public PoBoxNameBean[] getPoBoxNames() {
    return m_poBoxNames;
  }

  public void setPoBoxNames(PoBoxNameBean[] poBoxNames) {
    m_poBoxNames = poBoxNames;
  }

  public boolean isFormattingLocale() {
    return m_formattingLocale;
  }

  public void setFormattingLocale(boolean formattingLocale) {
    m_formattingLocale = formattingLocale;
  }
}
