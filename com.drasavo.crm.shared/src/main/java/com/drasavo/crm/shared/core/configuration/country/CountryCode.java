/*
 * Code of the country code type that exposes the ISO code held in its CountryCodeRow.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;

/**
 * Country code.
 */
public class CountryCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public CountryCode(CountryCodeRow row) {
    super(row);
  }

  @Override
  protected CountryCodeRow getRow() {
    // Narrows the row type; the cast holds because the only constructor takes a CountryCodeRow.
    return (CountryCodeRow) super.getRow();
  }

  public String getIsoCode() {
    return getRow().getIsoCode();
  }
}
