/*
 * Guards updating a person's yearly data, for all persons (UpdateYearlyData.*) or for one person
 * number. At the own and own-organisational-unit levels it asks ORS_UTIL.USER_PRIV, selected from
 * DUAL, passing the matching level constant and getPersonNr as :personNr, with this object as the
 * bind source for :userNr and :organisationUid too.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateYearlyDataPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateYearlyDataPermission.class);
  private static final long serialVersionUID = 1L;

  /**
   * Left null by the wildcard constructor, so :personNr binds null then.
   */
  private Long m_personNr;

  /**
   * Creates a permission object without a subject. Then this permission is interpreted as a complete UpdateYearlyData permission.
   */
  public UpdateYearlyDataPermission() {
    super("UpdateYearlyData.*", -1);
  }

  /**
   * Creates a permission object for a specfic subject.
   */
  public UpdateYearlyDataPermission(Long personNr) {
    // Person 7 gives the name UpdateYearlyData.7.
    super("UpdateYearlyData." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL", this);

    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    else {
      // Levels other than own and own-OE yield null, not rows.
      return (Object[][]) null;
    }
  }
}
