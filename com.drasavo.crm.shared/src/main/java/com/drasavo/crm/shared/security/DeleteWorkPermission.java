/*
 * Checks whether the current user may delete a work entry. For the own and own-unit levels,
 * USER_NR is read from the ORS_RESOURCE row whose RESOURCE_NR equals the work id, and that user is
 * passed to the user privilege function.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteWorkPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteWorkPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_workId;

  public DeleteWorkPermission() {
    // Wildcard name for all work entries.
    super("DeleteWork.*", -1);
  }

  public DeleteWorkPermission(Long workId) {
    // A null id gives "DeleteWork.null".
    super("DeleteWork." + workId, -1);
    m_workId = workId;
  }

  public Long getWorkId() {
    return m_workId;
  }

  /**
   * The :workId bind resolves through getWorkId. If the resource row is missing, no rows come
   * back. Other levels return null without a query.
   */
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
            + "FROM    ORS_RESOURCE "
            + "WHERE   RESOURCE_NR=:workId "
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
            + "FROM    ORS_RESOURCE "
            + "WHERE   RESOURCE_NR=:workId "
            , this);
      default:
        return null;
    }
  }
}
