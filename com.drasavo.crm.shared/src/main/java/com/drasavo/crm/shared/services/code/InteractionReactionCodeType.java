/*
 * Loads reaction codes at run time as a hierarchical Long code type instead of declaring them as
 * nested classes. execLoadCodes runs one SQL query through ISqlService, binding codeTypeId to this
 * type's ID 71080, and turns the rows into CodeRows with createCodeRowArray;
 * getConfiguredIsHierarchy returning true lets the parent column build a tree.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class InteractionReactionCodeType extends AbstractSqlCodeType {

  private static IScoutLogger LOG = ScoutLogManager.getLogger(InteractionReactionCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71080L;

  public InteractionReactionCodeType() {
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Reaction");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  public boolean getConfiguredIsHierarchy() {
    return true;
  }

  /**
   * Columns are read by position: ID, text, five NULL columns, active flag, parent ID; both halves
   * of the UNION must keep this nine-column layout.
   */
  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // user codes of this type, plus the actions they hang under as parent rows
    String sql = ""
        + "SELECT  U.UC_UID, "
        + "        ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid), "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        U.ACTIVE, "
        + "        U.PARENT_UID "
        + "FROM    ORS_UC U "
        + "WHERE   U.CODE_TYPE=:codeTypeId "
        + "UNION "
        + "SELECT  A.ACTION_NR, "
        + "        A.CODE_NAME, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        NULL, "
        + "        1, "
        + "        0 "
        + "FROM    ORS_UC U, ORS_ACTION A "
        + "WHERE   U.CODE_TYPE=:codeTypeId AND "
        + "    U.PARENT_UID=A.ACTION_NR AND "
        + "    A.ACTION_NR<>0 "
        + "ORDER BY 2";

    // Only codeTypeId is passed in the bind array, and both halves of the SELECT filter on it, so
    // user codes and their parent actions come from the same type.
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql,
        new Object[]{new NVPair("codeTypeId", getId())});

    // Rows arrive sorted by text (ORDER BY 2). UNION drops identical rows, so an action that is
    // parent to several user codes yields one row with active 1 and parent 0, and A.ACTION_NR<>0
    // keeps action 0, which would have both ID and parent 0, out of the result.
    return createCodeRowArray(data);
  }
}
