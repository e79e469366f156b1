package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * A permission to delete one project-activity person entry. The own-level checks pass the stored
 * id straight to the database function USER_PRIV, binding :projectActivityPersonId through the
 * getter on this object.
 */
public class DeleteProjectActivityPersonPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteProjectActivityPersonPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectActivityPersonId;

  /**
   * This is the wildcard form, leaving m_projectActivityPersonId null.
   */
  public DeleteProjectActivityPersonPermission() {
    super("DeleteProjectActivityPerson.*", -1);
  }

  /**
   * The id is appended to the name; for example 9 gives DeleteProjectActivityPerson.9.
   */
  public DeleteProjectActivityPersonPermission(Long projectActivityPersonId) {
    super("DeleteProjectActivityPerson." + projectActivityPersonId, -1);

    m_projectActivityPersonId = projectActivityPersonId;
  }

  public Long getProjectActivityPersonId() {
    return m_projectActivityPersonId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The id itself is passed as the user argument of USER_PRIV, with no table lookup in
      // between.
      return SQL
          .select(
              "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectActivityPersonId, :userNr, :organisationUid) FROM    DUAL",
              this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      // This is the same query as the LEVEL_OWN branch, with the LEVEL_OWN_OE constant spliced in
      // instead.
      return SQL
          .select(
              "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectActivityPersonId, :userNr, :organisationUid) FROM    DUAL",
              this);
    }
    else {
      // Any other level returns null rather than rows.
      return null;
    }
  }

}
