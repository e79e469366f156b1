package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Create a GeneralChange Object based on a PPO: User Object (old and new user); the lower privilege of both applies
 * <ul>
 * <li>level 1: Create not allowed for: User Object</li>
 * <li>level 2: PPO: User Object read permission</li>
 * <li>level 3: PPO: User Object update permission</li>
 * <li>level 4: PPO: User Object delete permission</li>
 * <li>level 5: Create allowed for: User Object</li>
 * <li>level 10: Create Own -> PPO: User Object personal</li>
 * <li>level 20: Create OE -> PPO: User Object</li>
 * </ul>
 */
public class CreateGeneralChangePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateGeneralChangePermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Both users must pass, and the lower of their two privileges applies.
   */
  private Long m_oldUserNr;
  private Long m_newUserNr;

  public CreateGeneralChangePermission() {
    super("CreateGeneralChange.*", -1);
  }

  /**
   * For example, users 4 and 8 give the name "CreateGeneralChange.4->8".
   */
  public CreateGeneralChangePermission(Long oldUserNr, Long newUserNr) {
    super("CreateGeneralChange." + oldUserNr + "->" + newUserNr, -1);
    m_oldUserNr = oldUserNr;
    m_newUserNr = newUserNr;
  }

  public Long getOldUserNr() {
    return m_oldUserNr;
  }

  public Long getNewUserNr() {
    return m_newUserNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    // LEAST returns the weaker privilege of the old and new user.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  LEAST("
          + "           ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :oldUserNr, :userNr, :organisationUid),"
          + "           ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :newUserNr, :userNr, :organisationUid)"
          + "         ) FROM    DUAL", this);
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      // This query passes LEVEL_OWN_OE to both USER_PRIV calls.
      return SQL.select("SELECT  LEAST("
          + "           ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :oldUserNr, :userNr, :organisationUid),"
          + "           ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :newUserNr, :userNr, :organisationUid)"
          + "         ) FROM    DUAL", this);
    }

    // Other levels return null, so no user check is run.
    return null;
  }
}
