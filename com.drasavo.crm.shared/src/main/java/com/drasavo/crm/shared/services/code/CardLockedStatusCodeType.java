/*
 * Builds its codes at load time from a SQL query, not from inner classes. execLoadCodes first asks
 * IParameterValueProcessService for the external keys that count as locked. It then selects the
 * ORS_UC rows of code type 690020 whose EXT_KEY is in that list, sorts them, and turns them into
 * CodeRow objects.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

/**
 * @see IParameterValueProcessService#getCardLockedStatusCodes()
 */
public class CardLockedStatusCodeType extends AbstractCodeType<String> {

  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    // Uses the simple class name "CardLockedStatusCodeType" as the id, which is why the type is
    // AbstractCodeType<String>.
    return CardLockedStatusCodeType.class.getSimpleName();
  }

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // Each row has twelve columns: 0 UC_UID, 1 text from ORS_UTIL.GET_USER_CODE for :languageUid,
    // 2–6 NULL, 7 the constant 1, 8 PARENT_UID, 9 EXT_KEY, 10 CALC_VALUE, 11 SORTCODE.
    String sql
        = "SELECT "
            + " U.UC_UID,"
            + "         ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid),"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         1,"
            + "         U.PARENT_UID,"
            + "         U.EXT_KEY,"
            + "         U.CALC_VALUE,"
            + "         U.SORTCODE FROM    ORS_UC U WHERE"
            + "   U.CODE_TYPE=690020 AND "
            + "    U.EXT_KEY IN :lockedStatusCode";

    // The service decides which EXT_KEY values count as locked, so the code list follows that
    // parameter without any change here.
    String[] lockedStatusCode = SERVICES.getService(IParameterValueProcessService.class).getCardLockedStatusCodes();
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql, new NVPair("lockedStatusCode", lockedStatusCode));
    // Index 11 is SORTCODE and index 1 is the text column of the query above.
    sortData(data, new int[]{11, 1});

    return createCodeRowArray(data, 10);
  }

}
