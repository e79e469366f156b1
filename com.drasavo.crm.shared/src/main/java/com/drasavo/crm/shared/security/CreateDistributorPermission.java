package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Create a Create_Distributor Object based on a PPO: CreateDistributor Object Rules for this permissions are specific for a Person
 * <ul>
 * <li>level 1: Create not allowed for: CreateDistributor Object</li>
 * <li>level 2: PPO: CreateDistributor Object read permission</li>
 * <li>level 3: PPO: CreateDistributor Object update permission</li>
 * <li>level 4: PPO: CreateDistributor Object delete permission</li>
 * <li>level 5: Create allowed for: CreateDistributor Object</li>
 * <li>level 10: Create Own -> PPO: CreateDistributor Object personal</li>
 * <li>level 20: Create OE -> PPO: CreateDistributor Object</li>
 * </ul>
 */
public class CreateDistributorPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateDistributorPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Person key passed to USER_PRIV, not to PERSON_PRIV as for courses.
   */
  private Long m_personNr;

  public CreateDistributorPermission() {
    super("CreateDistributor.*", -1);
  }

  /**
   * For example, personNr 5 gives the name "CreateDistributor.5".
   */
  public CreateDistributorPermission(Long personNr) {
    super("CreateDistributor." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    // Levels 10 and 20 check USER_PRIV with own or OE scope for personNr.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }

    // Levels other than 10 and 20 return null, with no database call.
    return null;
  }
}
