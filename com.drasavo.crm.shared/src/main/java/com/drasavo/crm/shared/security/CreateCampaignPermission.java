package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Hierarchy permission whose name can carry a person id and whose two CRM levels are answered by
 * ORS_UTIL.USER_PRIV. The one-argument constructor stores the id and appends it to the name, and
 * getPersonId exposes it. execCheckLevelData binds this object, so :personId comes from that
 * getter.
 */
public class CreateCampaignPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCampaignPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_personId;

  public CreateCampaignPermission() {
    // Wildcard form with level -1; m_personId stays null, so :personId would bind null in a level
    // query.
    super("CreateCampaign.*", -1);
  }

  public CreateCampaignPermission(Long personId) {
    // For 7 the name is "CreateCampaign.7"; a null id gives "CreateCampaign.null".
    super("CreateCampaign." + personId, -1);
    m_personId = personId;
  }

  /**
   * Supplies :personId, since the permission is the bind object for both selects.
   */
  public Long getPersonId() {
    return m_personId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Levels 10 and 20 each run a one-row select from DUAL, differing only in the level constant.
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personId, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personId, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    // Other levels, for example 0, return null rather than query rows.
    return (Object[][]) null;
  }

}
