/*
 * Grants the right to update company figures, optionally tied to one company number. For LEVEL_OWN
 * and LEVEL_OWN_OE it asks ORS_UTIL.COMPANY_PRIV about that company; other levels return null
 * without a query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * permission: UpdateFigures.companyNr
 */
public class UpdateFiguresPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateFiguresPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  public UpdateFiguresPermission() {
    super("UpdateFigures.*", -1);
  }

  /**
   * 42 yields "UpdateFigures.42"; without a number the "*" wildcard is used and m_companyNr stays
   * null.
   */
  public UpdateFiguresPermission(Long companyNr) {
    super("UpdateFigures." + companyNr + "", -1);
    m_companyNr = companyNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The :companyNr bind is read from getCompanyNr, so the getter and the bind name must match.
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else {
      return null;
    }
  }

}
