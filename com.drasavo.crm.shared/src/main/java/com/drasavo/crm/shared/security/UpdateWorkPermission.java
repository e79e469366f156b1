/*
 * Guards updating one work record, named UpdateWork.<id>, or all of them via UpdateWork.*. For the
 * own and own-organisational-unit levels the owner is not carried in the permission: the query
 * reads USER_NR from the ORS_RESOURCE row whose RESOURCE_NR equals getWorkId and hands it to
 * ORS_UTIL.USER_PRIV together with :userNr and :organisationUid.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateWorkPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateWorkPermission.class);
  private static final long serialVersionUID = 1L;

  /**
   * Null for the wildcard constructor; the query's RESOURCE_NR=:workId then matches no row, since
   * a comparison with NULL is never true in SQL.
   */
  private Long m_workId;

  /**
   * Creates a permission object without a subject. Then this permission is interpreted as a complete UpdateWork permission.
   */
  public UpdateWorkPermission() {
    super("UpdateWork.*", -1);
  }

  /**
   * Creates a permission object for a specfic subject.
   */
  public UpdateWorkPermission(Long workId) {
    super("UpdateWork." + workId, -1);
    m_workId = workId;
  }

  public Long getWorkId() {
    return m_workId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // If no resource row matches the work id, the select returns no rows rather than a privilege
      // value.
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_RESOURCE "
          + "WHERE   RESOURCE_NR=:workId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_RESOURCE "
          + "WHERE   RESOURCE_NR=:workId ", this);
    }
    else {
      // Levels other than own and own-OE get null.
      return (Object[][]) null;
    }
  }
}
