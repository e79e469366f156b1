/*
 * Guards updating a person's work month, either for every person (name UpdateWorkMonth.*) or for
 * one person number. For the own and own-organisational-unit levels the decision is left to the
 * database function ORS_UTIL.USER_PRIV, queried once from DUAL with this object as bind source, so
 * getPersonNr fills :personNr and the matching level constant is passed in.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateWorkMonthPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateWorkMonthPermission.class);
  private static final long serialVersionUID = 1L;

  /**
   * Null when built with the wildcard constructor, so :personNr then binds null.
   */
  private Long m_personNr;

  /**
   * Creates a permission object without a subject. Then this permission is interpreted as a complete UpdateWorkMonth permission.
   */
  public UpdateWorkMonthPermission() {
    super("UpdateWorkMonth.*", -1);
  }

  /**
   * Creates a permission object for a specfic subject.
   */
  public UpdateWorkMonthPermission(Long personNr) {
    // Person 42 yields the name UpdateWorkMonth.42; a null Long yields UpdateWorkMonth.null.
    super("UpdateWorkMonth." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else {
      // Any other level returns null instead of query rows.
      return (Object[][]) null;
    }
  }

}
