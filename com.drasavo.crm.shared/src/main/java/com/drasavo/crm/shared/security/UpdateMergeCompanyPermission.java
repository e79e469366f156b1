/*
 * Permission covering a pair of company numbers, old and new, or named UpdateMergeCompany.* with
 * both null. Its level data is the LEAST of two ORS_UTIL.COMPANY_PRIV results, one per company, so
 * the lower value over either company is returned. Binding this object reads :oldCompanyNr and
 * :newCompanyNr through the getters.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateMergeCompanyPermission extends BasicCrmPermission {
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMergeCompanyPermission.class);
  private static final long serialVersionUID = 1L;
  
  private Long m_oldCompanyNr;
  private Long m_newCompanyNr;

  public UpdateMergeCompanyPermission() {
    super("UpdateMergeCompany.*", -1);
  }
  
  /**
   * Both numbers go into the name, so 4L and 9L give UpdateMergeCompany.4->9.
   */
  public UpdateMergeCompanyPermission(Long oldCompanyNr, Long newCompanyNr) {
    super("UpdateMergeCompany." + oldCompanyNr + "->" + newCompanyNr, -1);
    m_oldCompanyNr = oldCompanyNr;
    m_newCompanyNr = newCompanyNr;
  }
  
  public Long getOldCompanyNr() {
    return m_oldCompanyNr;
  }
  
  public Long getNewCompanyNr() {
    return m_newCompanyNr;
  }
  
  /**
   * With results 2 and 0, LEAST returns 0. If either COMPANY_PRIV call returns NULL, Oracle's
   * LEAST returns NULL too. Levels other than the two handled return null without a query.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if(level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  LEAST( "
          + "          ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :oldCompanyNr, :userNr, :organisationUid), "
          + "          ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :newCompanyNr, :userNr, :organisationUid) "
          + "        ) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if(level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  LEAST( "
          + "          ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :oldCompanyNr, :userNr, :organisationUid), "
          + "          ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :newCompanyNr, :userNr, :organisationUid) "
          + "        ) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
