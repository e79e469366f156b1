/*
 * Loads ORS_UC rows the same way as AbstractSqlCodeType, but the code text is built in SQL from
 * the external key and the localized name, and the type's own name is not overridden.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public abstract class AbstractTextWithExtKeySqlCodeType extends AbstractCodeType<Long> {
  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(AbstractTextWithExtKeySqlCodeType.class);

  /**
   * DECODE(x, NULL, NULL, y) gives NULL when x is NULL, and Oracle's || skips NULLs, so ' - '
   * appears only when both parts exist: key 'A1' with name 'Blue' gives 'A1 - Blue', a null key
   * gives 'Blue' and a null name gives 'A1'.
   */
  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    //@formatter:off
    String query = "SELECT  U.UC_UID, "
        + "        U.EXT_KEY || DECODE(U.EXT_KEY, "
        + "                            NULL, NULL, "
        + "                            DECODE(ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid), NULL, NULL, ' - ')) "
        + "                  || ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid), "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        U.ACTIVE, "
        + "        U.PARENT_UID, "
        + "        U.EXT_KEY, "
        + "        U.CALC_VALUE, "
        + "        U.SORTCODE"
        + " FROM    ORS_UC U"
        + " WHERE   U.CODE_TYPE=:codeTypeId"; 
     //@formatter:on
    ISqlService sqlService = SERVICES.getService(ISqlService.class);
    Object[][] data = sqlService.select(query, new NVPair("codeTypeId", getId()));
    // Sorting on column 1 therefore uses the combined key-and-name text, after SORTCODE.
    sortData(data, new int[]{11, 1});
    return createCodeRowArray(data, 10);
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
