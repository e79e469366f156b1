/*
 * Grants updates of assignments of interest, either for one value passed in as param1 or for all
 * of them through the ".*" name. For the two own-levels, execCheckLevelData runs a one-row SELECT
 * from DUAL that calls ORS_UTIL.PERSON_PRIV. It passes the stored param1 directly, with no table
 * lookup. The branch level, :userNr and :organisationUid are passed along with it.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateMultiAssignmentOfInterestPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMultiAssignmentOfInterestPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_param1;

  public UpdateMultiAssignmentOfInterestPermission() {
    super("UpdateMultiAssignmentOfInterest.*", -1);
  }

  /**
   * With param1 12 the name becomes "UpdateMultiAssignmentOfInterest.12". The no-argument
   * constructor leaves m_param1 null.
   */
  public UpdateMultiAssignmentOfInterestPermission(Long param1) {
    super("UpdateMultiAssignmentOfInterest." + param1, -1);
    m_param1 = param1;
  }

  public Long getParam1() {
    return m_param1;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // Selecting from DUAL yields exactly one row, so the result holds the single value returned
      // by PERSON_PRIV for param1.
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :param1, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :param1, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Any level other than the two own-levels returns null without touching the database.
      return null;
    }
  }
}
