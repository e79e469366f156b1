package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Hierarchy permission whose name can carry a user id and whose two CRM levels are answered by
 * ORS_UTIL.USER_PRIV. The one-argument constructor stores the id and appends it to the name.
 * execCheckLevelData passes this object as the bind base, so :userId is read from getUserId.
 */
public class CreateContactPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateContactPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_userId;

  public CreateContactPermission() {
    // Wildcard form with level -1; m_userId stays null and would bind as null.
    super("CreateContact.*", -1);
  }

  public CreateContactPermission(Long userId) {
    // For 12 the name is "CreateContact.12"; a null id gives "CreateContact.null".
    super("CreateContact." + userId, -1);
    m_userId = userId;
  }

  /**
   * Provides :userId to both level queries, since the permission is the bind object.
   */
  public Long getUserId() {
    return m_userId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Levels 10 and 20 each select one value from DUAL, differing only in the level constant.
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :userId, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :userId, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    // Levels other than 10 and 20 get null instead of query rows.
    return (Object[][]) null;
  }

}
