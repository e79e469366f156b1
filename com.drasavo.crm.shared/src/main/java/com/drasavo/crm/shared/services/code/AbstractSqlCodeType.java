/*
 * Base for code types whose codes live in ORS_UC. execLoadCodes selects all rows of the type
 * returned by getId(), sorts them and converts them to code rows, while getConfiguredText reads
 * the type's name from ORS_UCL. Both queries bind getId() as codeTypeId, so a subclass needs
 * little more than its numeric id.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public abstract class AbstractSqlCodeType extends AbstractCodeType<Long> {
  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(AbstractSqlCodeType.class);

  /**
   * The select list follows the code row layout: 0 id, 1 localized text, 2 to 6 empty, 7 active
   * flag, 8 parent id, 9 external key, 10 calc value and 11 sort code.
   */
  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    //@formatter:off
    String query = "SELECT  U.UC_UID, "
        + "        ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid), "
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
    // Orders by SORTCODE in column 11 first, then by the text in column 1.
    sortData(data, new int[]{11, 1});
    return createCodeRowArray(data, 10);
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Override
  public String getConfiguredText() {
    StringHolder text = new StringHolder();

    try {
      SQL.selectInto("SELECT CODE_NAME"
          + " FROM   ORS_UCL"
          + " WHERE  UC_UID=:codeTypeId"
          + " INTO   :text", new NVPair("codeTypeId", getId()), new NVPair("text", text));
    }
    catch (ProcessingException pe) {
      // A failed lookup is only logged, and the method still returns the holder's value, which the
      // select did not set.
      logger.error("Failed to load the code type's name", pe);
    }

    return text.getValue();
  }

}
