/*
 * Base for Long-keyed code types read from ORS_UC rows whose CODE_TYPE equals the subclass's code
 * type ID, with texts from ORS_UCL; rows are sorted by SORTCODE, then text, before becoming code
 * rows.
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

public abstract class AbstractClobSqlCodeType extends AbstractCodeType<Long> {

  private static final long serialVersionUID = 1L;
  private static IScoutLogger logger = ScoutLogManager.getLogger(AbstractClobSqlCodeType.class);

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // Text is the :languageUid translation via NVL, else the default-language text; with no
    // default-language ORS_UCL row the subquery yields nothing and the text is null. Columns: 0
    // UC_UID, 1 text, 2 to 6 NULL placeholders, 7 ACTIVE, 8 PARENT_UID, 9 EXT_KEY, 10 CALC_VALUE,
    // 11 SORTCODE.
    String sql = ""
        + "SELECT  U.UC_UID,"
        + "         (SELECT NVL((SELECT T.CODE_TEXT "
        + "                      FROM  ORS_UCL T "
        + "                      WHERE T.LANGUAGE_ID=:languageUid "
        + "                      AND   T.UC_UID=L.UC_UID), "
        + "                     L.CODE_TEXT) "
        + "          FROM  ORS_UCL L, ORS_DEFAULT_VALUE D "
        + "          WHERE D.TYPE='default_application_language' "
        + "          AND   L.UC_UID=U.UC_UID "
        + "          AND   L.LANGUAGE_ID=D.VALUE_INTEGER) CODE_TEXT, "
        + "         NULL, "
        + "         NULL, "
        + "         NULL, "
        + "         NULL, "
        + "         NULL, "
        + "         U.ACTIVE, "
        + "         U.PARENT_UID, "
        + "         U.EXT_KEY, "
        + "         U.CALC_VALUE, "
        + "         U.SORTCODE "
        + "FROM    ORS_UC U "
        + "WHERE   U.CODE_TYPE=:codeTypeId";
    // codeTypeId is bound from getId; a type with ID 5 reads only rows with CODE_TYPE 5.
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql, new NVPair("codeTypeId", getId()));
    sortData(data, new int[]{11, 1});
    return createCodeRowArray(data, 10);
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
