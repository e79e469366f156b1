/*
 * Guards updates to the relation between a person and an advisor. The instance name joins both
 * numbers, and the level check asks ORS_UTIL.PERSON_PRIV once for each side and keeps the lower
 * result.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateRelationPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateRelationPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_personNr;
  /**
   * Second party of the relation, bound as :advisorNr through getAdvisorNr. Like m_personNr, it
   * stays null for the wildcard instance.
   */
  private Long m_advisorNr;

  public UpdateRelationPermission() {
    super("UpdateRelation.*", -1);
  }

  public UpdateRelationPermission(Long personNr, Long advisorNr) {
    // For person 7 and advisor 12 the name is UpdateRelation.7->12. Swapping the two numbers gives
    // a different name, so the order matters.
    super("UpdateRelation." + personNr + "->" + advisorNr, -1);
    m_personNr = personNr;
    m_advisorNr = advisorNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  public Long getAdvisorNr() {
    return m_advisorNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      // LEAST keeps the smaller of the two privilege values, so the user gets no more than both
      // checks allow. If the calls return 3 and 1 the row holds 1, and in Oracle a NULL from
      // either call makes the whole result NULL.
      data = SQL.select(""
          + "SELECT  LEAST("
          + "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid), "
          + "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :advisorNr, :userNr, :organisationUid) "
          + "              ) "
          + "FROM    DUAL"
          , this);
    }
    else if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      data = SQL.select(""
          + "SELECT  LEAST("
          + "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid), "
          + "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :advisorNr, :userNr, :organisationUid) "
          + "              ) "
          + "FROM    DUAL"
          , this);
    }
    else {
      // Other levels return null without querying.
      data = null;
    }
    return data;
  }

}
