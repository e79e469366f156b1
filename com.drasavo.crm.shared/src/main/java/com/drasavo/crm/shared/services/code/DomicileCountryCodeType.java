/*
 * Country code type whose rows are read by SQL at load time instead of being declared in Java. Its
 * String ID is its own simple class name, and the rows come from execLoadCodes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class DomicileCountryCodeType extends AbstractCodeType<String> {
  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    return DomicileCountryCodeType.class.getSimpleName();
  }

  /**
   * Loads the country codes, leaving out the sanctioned countries.
   */
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // Selects rows of code type 71078 with their text from ORS_UTIL.GET_USER_CODE for
    // :languageUid, followed by five NULL columns. ACTIVE, PARENT_UID, EXT_KEY, CALC_VALUE and
    // SORTCODE then sit at indexes 7 to 11, and EXT_KEY is checked against the sanctioned list.
    String sql = "SELECT  U.UC_UID,         ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid),         NULL,         NULL,         NULL,         NULL,         NULL,         U.ACTIVE,         U.PARENT_UID,         U.EXT_KEY,         U.CALC_VALUE,         U.SORTCODE FROM    ORS_UC U WHERE   U.CODE_TYPE=71078 AND     U.EXT_KEY NOT IN :sanctionedCountries";
    // The sanctioned ISO codes come from the parameter service and are bound as
    // :sanctionedCountries for the NOT IN clause.
    String[] sanctionedCountries = SERVICES.getService(IParameterValueProcessService.class).getSanctionedCountriesIsoCodes();
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql, new NVPair("sanctionedCountries", sanctionedCountries));
    // Sorts by column 11 (SORTCODE) first and column 1 (the text) second, so rows with equal sort
    // codes are ordered by their text.
    this.sortData(data, new int[]{11, 1});
    return createCodeRowArray(data, 10);
  }

}
