/*
 * Guards updates to a user account, for one user or, with the wildcard name, for all. The level
 * check passes that user's number to ORS_UTIL.USER_PRIV.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateUserPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateUserPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Number of the user being updated. Because the getter is named getUserId, the :userId bind
   * resolves to this field while :userNr in the query stays a separate value.
   */
  private Long m_userNr;

  public UpdateUserPermission() {
    super("UpdateUser.*", -1);
  }

  public UpdateUserPermission(Long userNr) {
    // User 4 yields UpdateUser.4, and a null number yields UpdateUser.null.
    super("UpdateUser." + userNr, -1);
    m_userNr = userNr;
  }

  public Long getUserId() {
    return m_userNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :userId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :userId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else {
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null.
      data = null;
    }
    return data;
  }

}
