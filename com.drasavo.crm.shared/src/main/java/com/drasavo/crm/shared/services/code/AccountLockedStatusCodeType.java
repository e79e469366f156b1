/*
 * Offers only those account status rows of ORS_UC whose external key is in the locked-status list
 * from IParameterValueProcessService, and marks each of them active. The list is fetched again on
 * every load and bound as the IN parameter. The rows are then sorted and converted as in the
 * SQL-based code types.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class AccountLockedStatusCodeType extends AbstractCodeType<String> {
  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    // The id is the simple class name, "AccountLockedStatusCodeType", rather than a numeric type
    // id.
    return AccountLockedStatusCodeType.class.getSimpleName();
  }

  /**
   * 690020 equals AccountStatusCodeType.ID but is written here as a literal, so both must change
   * together. The constant 1 in column 7 makes every selected row active, whatever its ACTIVE
   * column holds.
   */
  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    //@formatter:off
    String sql = "SELECT  U.UC_UID, "
        + "        ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid), "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        1, "
        + "        U.PARENT_UID, "
        + "        U.EXT_KEY, "
        + "        U.CALC_VALUE, "
        + "        U.SORTCODE"
        + " FROM    ORS_UC U"
        + " WHERE   U.CODE_TYPE=690020 AND"
        + "     U.EXT_KEY IN :lockedStatusCode";
    //@formatter:on

    String[] lockedStatusCode = SERVICES.getService(IParameterValueProcessService.class).getAccountLockedStatusCodes();
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql, new NVPair("lockedStatusCode", lockedStatusCode));
    sortData(data, new int[]{11, 1});
    return createCodeRowArray(data, 10);
  }
}
