package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Create a Project_Delivery Object 
 * based on a PPO: CreateDelivery Object
 * Rules for this permissions are specific for a Project
 * <ul>
 *  <li>level 1: Create not allowed for: CreateDelivery Object
 *  <li>level 2: PPO: CreateDelivery Object read permission
 *  <li>level 3: PPO: CreateDelivery Object update permission
 *  <li>level 4: PPO: CreateDelivery Object delete permission
 *  <li>level 5: Create allowed for: CreateDelivery Object
 *  <li>level 10: Create Own -> PPO: CreateDelivery Object personal
 *  <li>level 20: Create OE -> PPO: CreateDelivery Object
 * </ul>
 */
public class CreateDeliveryPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateDeliveryPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Project the delivery belongs to; it is bound as :projectNr in the query.
   */
  private Long m_projectNr;

  public CreateDeliveryPermission() {
    super("CreateDelivery.*", -1);
  }

  /**
   * For example, projectNr 3 gives "CreateDelivery.3"; a null value gives "CreateDelivery.null".
   */
  public CreateDeliveryPermission(Long projectNr) {
    super("CreateDelivery." + projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    // Levels 10 and 20 map to own and OE scope of PROJECT_PRIV.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }

    // Other levels return null, so no project lookup is run.
    return null;
  }
}
