/*
 * Hierarchy permission whose name can carry a responsible number and whose two CRM levels are
 * resolved by a database query. The no-argument form uses the wildcard name, and the one-argument
 * form appends the number. execCheckLevelData passes this object as the bind base, so
 * :responsibleNr is read through getResponsibleNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateActionPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateActionPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_responsibleNr;

  /**
   * Wildcard name with level -1; m_responsibleNr stays null, so a level query would bind null for
   * :responsibleNr.
   */
  public CreateActionPermission() {
    super("CreateAction.*", -1);
  }

  public CreateActionPermission(Long responsibleNr) {
    // String concatenation gives "CreateAction.42" for 42, and "CreateAction.null" for a null
    // argument.
    super("CreateAction." + responsibleNr, -1);
    m_responsibleNr = responsibleNr;
  }

  /**
   * The SQL binder reads this getter for :responsibleNr because the permission itself is passed as
   * the bind object.
   */
  public Long getResponsibleNr() {
    return m_responsibleNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Level 10 and level 20 run the same ORS_UTIL.USER_PRIV select from DUAL, differing only in
    // the level constant written into the statement.
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :responsibleNr, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :responsibleNr, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    // Any other required level, such as 0 or 100, gets null instead of query rows.
    return (Object[][]) null;
  }

}
