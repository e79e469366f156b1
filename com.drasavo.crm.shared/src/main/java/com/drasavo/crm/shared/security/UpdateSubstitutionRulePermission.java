/*
 * Guards updates to a person's substitution rule, for one person or, with the wildcard name, for
 * all. The level check passes the person number to ORS_UTIL.USER_PRIV.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateSubstitutionRulePermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateSubstitutionRulePermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null for the wildcard instance. The :personNr bind reads it through getPersonNr.
   */
  private Long m_personNr;

  public UpdateSubstitutionRulePermission() {
    super("UpdateSubstitutionRule.*", -1);
  }

  public UpdateSubstitutionRulePermission(Long personNr) {
    // Person 9 yields UpdateSubstitutionRule.9, and a null number yields
    // UpdateSubstitutionRule.null.
    super("UpdateSubstitutionRule." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      // The person number is fed to ORS_UTIL.USER_PRIV, not PERSON_PRIV. From DUAL the query
      // returns one row with the function's value.
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else {
      // Other required levels return null without touching the database.
      data = null;
    }
    return data;
  }

}
