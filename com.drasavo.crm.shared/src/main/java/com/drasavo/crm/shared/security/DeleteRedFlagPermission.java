/*
 * Checks whether the current user may delete a red flag. For the own and own-unit levels, the
 * right is taken from the project the flag belongs to. The number is stored in m_redFlagNr but
 * exposed as getRedFlagId, and the :redFlagId bind resolves against that getter name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteRedFlagPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteRedFlagPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_redFlagNr;

  public DeleteRedFlagPermission() {
    super("DeleteRedFlag.*", -1);
  }

  public DeleteRedFlagPermission(Long redFlagNr) {
    // The name embeds the flag number, while "DeleteRedFlag.*" from the no-argument constructor
    // stands for every flag.
    super("DeleteRedFlag." + redFlagNr, -1);
    m_redFlagNr = redFlagNr;
  }

  public Long getRedFlagId() {
    return m_redFlagNr;
  }

  /**
   * Reads PROJECT_NR from the flag's row and passes it to the project privilege function. If no
   * row has that number, the result has no rows. Other levels return null.
   */
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        return SQL.select(""
            + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) "
            + "FROM    ORS_SS_RED_FLAG "
            + "WHERE   RED_FLAG_NR =:redFlagId "
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) "
            + "FROM    ORS_SS_RED_FLAG "
            + "WHERE   RED_FLAG_NR =:redFlagId "
            , this);
      default:
        return null;
    }
  }
}
