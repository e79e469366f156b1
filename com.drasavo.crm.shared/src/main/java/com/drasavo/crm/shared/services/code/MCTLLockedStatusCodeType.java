/*
 * Builds the locked-status code list at load time from the ORS_UC table rather than from nested
 * classes. It keeps only rows of one code type whose EXT_KEY appears in a list of status codes
 * read from IParameterValueProcessService, then sorts those rows and turns them into code rows.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class MCTLLockedStatusCodeType extends AbstractCodeType<String> {

  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    // The ID is the simple class name, so renaming the class changes the ID every caller sees.
    return MCTLLockedStatusCodeType.class.getSimpleName();
  }

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    String sql =
        "SELECT "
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
            + "         U.SORTCODE"
            + " FROM"
            + "    ORS_UC U"
            + " WHERE"
            + "   U.CODE_TYPE=711100"
            + " AND"
            + "     U.EXT_KEY IN :lockedStatusCode";

    // This list is fetched on every load and bound to the IN list, so changed parameter values
    // show up on the next reload.
    String[] lockedStatusCode = SERVICES.getService(IParameterValueProcessService.class).getMCTLLockedStatusCodes();

    Object[][] data = SERVICES.getService(ISqlService.class).select(sql,
        new NVPair("lockedStatusCode", lockedStatusCode));
    // Indexes 11 and 1 point at SORTCODE and the translated text in the select list, which spans
    // columns 0 to 11.
    sortData(data, 11, 1);
    return createCodeRowArray(data, 10);
  }
}
