/*
 * Guards updates to one project rating by id, or to all ratings through the ".*" name. For the two
 * own-levels, it runs a one-row SELECT from DUAL that calls ORS_UTIL.PROJECT_PRIV. The stored
 * rating id is passed to that function directly, along with the branch level, :userNr and
 * :organisationUid. This object is the bind source.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateProjectRatingPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateProjectRatingPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectRatingId;

  public UpdateProjectRatingPermission() {
    super("UpdateProjectRating.*", -1);
  }

  /**
   * Rating 3 gives the name "UpdateProjectRating.3". The id is also kept for the :projectRatingId
   * bind.
   */
  public UpdateProjectRatingPermission(Long projectRatingId) {
    super("UpdateProjectRating." + projectRatingId, -1);
    m_projectRatingId = projectRatingId;
  }

  public Long getProjectRatingId() {
    return m_projectRatingId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The rating id is not looked up in any table; it goes straight into PROJECT_PRIV.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectRatingId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectRatingId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Only the two own-levels query the database; any other level returns null.
      return null;
    }
  }

}
