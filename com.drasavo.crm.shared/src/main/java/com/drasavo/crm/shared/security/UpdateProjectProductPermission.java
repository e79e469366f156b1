/*
 * Grants updates to one project product by id, or to all of them through the ".*" name. For the
 * two own-levels, it checks privilege with ORS_UTIL.PROJECT_PRIV through a one-row SELECT from
 * DUAL. The stored project product id is passed to that function as it stands, with no table
 * lookup. The :projectProductId bind, like :userNr and :organisationUid, is taken from this
 * object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateProjectProductPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateProjectProductPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectProductId;

  public UpdateProjectProductPermission() {
    super("UpdateProjectProduct.*", -1);
  }

  /**
   * Id 15 gives "UpdateProjectProduct.15". The wildcard constructor leaves m_projectProductId
   * null.
   */
  public UpdateProjectProductPermission(Long projectProductId) {
    super("UpdateProjectProduct." + projectProductId, -1);
    m_projectProductId = projectProductId;
  }

  public Long getProjectProductId() {
    return m_projectProductId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The single DUAL row holds PROJECT_PRIV's result for the id as given.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectProductId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectProductId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Levels outside the two own-levels return null without a query.
      return null;
    }
  }
}
