/*
 * Permission for one companyNr, or named UpdateMandate.* with a null number, whose own and own-OE
 * level data comes from ORS_UTIL.COMPANY_PRIV. Binding this object supplies :companyNr through
 * getCompanyNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateMandatePermission extends BasicCrmPermission {
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMandatePermission.class);
  private static final long serialVersionUID = 1L;
  
  private Long m_companyNr;

  public UpdateMandatePermission() {
    super("UpdateMandate.*", -1);
  }
  
  /**
   * As an example, 8L yields UpdateMandate.8 and stores 8 for the :companyNr bind.
   */
  public UpdateMandatePermission(Long companyNr) {
    super("UpdateMandate." + companyNr, -1);
    m_companyNr = companyNr;
  }
  
  public Long getCompanyNr() {
    return m_companyNr;
  }
  
  /**
   * Selects one COMPANY_PRIV value from DUAL for LEVEL_OWN or LEVEL_OWN_OE, each branch with its
   * own level argument. Other levels return null with no SQL.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if(level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if(level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
