/*
 * Checks whether the current user may delete a project product. The name is checked first, and for
 * the own and own-unit levels a database privilege function is also consulted. The id given to the
 * constructor is exposed through getProjectProductId, which the :projectProductId bind resolves
 * against when this object is passed to SQL.select.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteProjectProductPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteProjectProductPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectProductId;

  public DeleteProjectProductPermission() {
    // With no id, the name ends in the wildcard ".*", which covers every project product.
    super("DeleteProjectProduct.*", -1);
  }

  public DeleteProjectProductPermission(Long projectProductId) {
    // A null id still builds a name, because string concatenation turns it into
    // "DeleteProjectProduct.null".
    super("DeleteProjectProduct." + projectProductId, -1);
    m_projectProductId = projectProductId;
  }

  public Long getProjectProductId() {
    return m_projectProductId;
  }

  /**
   * Only LEVEL_OWN and LEVEL_OWN_OE query the database, each with a one-row select from DUAL. Any
   * other level returns null and runs no query.
   */
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        return SQL.select(""
            + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectProductId, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectProductId, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      default:
        return null;
    }
  }
}
