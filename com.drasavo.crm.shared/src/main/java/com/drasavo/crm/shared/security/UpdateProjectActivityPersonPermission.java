/*
 * Guards updates to one project-activity-person entry by id, or to all entries through the ".*"
 * name. For the two own-levels, it asks ORS_UTIL.USER_PRIV through a one-row SELECT from DUAL. The
 * stored id is handed to that function unchanged, together with the branch level, :userNr and
 * :organisationUid. All binds are taken from this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateProjectActivityPersonPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateProjectActivityPersonPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectActivityPersonId;

  public UpdateProjectActivityPersonPermission() {
    super("UpdateProjectActivityPerson.*", -1);
  }

  /**
   * Id 4 yields "UpdateProjectActivityPerson.4". The id is also stored for the
   * :projectActivityPersonId bind.
   */
  public UpdateProjectActivityPersonPermission(Long projectActivityPersonId) {
    super("UpdateProjectActivityPerson." + projectActivityPersonId, -1);
    m_projectActivityPersonId = projectActivityPersonId;
  }

  public Long getProjectActivityPersonId() {
    return m_projectActivityPersonId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // No table is read: the entry id goes straight into USER_PRIV, and the single DUAL row
      // carries the result.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectActivityPersonId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectActivityPersonId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Levels other than the two own-levels produce null and no query.
      return null;
    }
  }
}
