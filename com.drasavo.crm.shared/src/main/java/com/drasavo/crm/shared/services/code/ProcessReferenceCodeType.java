/*
 * Loads a String-keyed code list at runtime. Each active ORS_UC row of code type 45831 whose
 * parent is a top-level row becomes a code keyed by its EXT_KEY with a localized label, and the
 * rows are sorted before they are turned into code rows.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class ProcessReferenceCodeType extends AbstractCodeType<String> {

  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    // The id is the simple class name, "ProcessReferenceCodeType", so renaming the class changes
    // the id.
    return ProcessReferenceCodeType.class.getSimpleName();
  }

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // The second column is the label: the key followed by the looked-up user code in parentheses,
    // e.g. key A1 with user code Card gives "A1 (Card)". The EXISTS clause keeps only rows whose
    // parent row has PARENT_UID 0.
    String sql = "SELECT "
        + " U.EXT_KEY, "
        + "        U.EXT_KEY  || ' (' || ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid) || ')' "
        + "FROM "
        + "   ORS_UC U "
        + "WHERE "
        + "  U.CODE_TYPE=45831 "
        + "AND     U.ACTIVE=1 "
        + "AND     U.PARENT_UID > 0 "
        + "AND     EXISTS (SELECT 1 FROM ORS_UC U2 WHERE U2.PARENT_UID=0 AND U2.UC_UID=U.PARENT_UID)";
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql);
    // Column 1 is the composed label column.
    sortData(data, 1);
    return createCodeRowArray(data, 10);
  }

}
