/*
 * Code type of the countries. It loads its rows from ICountryCodeProcessService and turns each
 * CountryCodeRow into a CountryCode.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * The countries, with their ISO codes and address data.
 */
public class CountryCodeType extends AbstractSqlCodeType<CountryCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71078L;

  @Override
  public String getConfiguredText() {
    return "Country";
  }

  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    ICountryCodeProcessService svc = SERVICES.getService(ICountryCodeProcessService.class);
    // When no service is registered, this returns an empty array, so the type loads with no codes
    // instead of failing.
    return svc != null ? svc.loadCountryCodes() : new CoreCodeRow[0];
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // Rows of any other type are left to the base createCode.
    return row instanceof CountryCodeRow ? new CountryCode((CountryCodeRow) row) : super.createCode(row);
  }
}
