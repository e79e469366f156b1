/*
 * Models the right to create a person under one company, or under any company via
 * "CreatePerson.*". execCheckLevelData returns null for every level except LEVEL_OWN and
 * LEVEL_OWN_OE. For those two levels it reads the ORS_COMPANY row with the given company number.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreatePersonPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreatePersonPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_companyNr;

  public CreatePersonPermission() {
    super("CreatePerson.*", -1);
  }

  public CreatePersonPermission(Long companyNr) {
    super("CreatePerson." + companyNr, -1);
    m_companyNr = companyNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel != BasicCrmPermission.LEVEL_OWN && requiredLevel != BasicCrmPermission.LEVEL_OWN_OE) {
      return null;
    }
    else {
      // companyNr and the actual requiredLevel are supplied as named pairs. DECODE then decides
      // per row: INTERN = 1 calls ORS_UTIL.USER_PRIV with -1 as the second argument, and any other
      // value calls ORS_UTIL.COMPANY_PRIV with that row's COMPANY_NR. If no company matches, the
      // result is empty.
      return SQL.select(
          "SELECT  DECODE(INTERN, 1,                 ORS_UTIL.USER_PRIV(:level, -1, :userNr, :organisationUid),                 ORS_UTIL.COMPANY_PRIV(:level, COMPANY_NR, :userNr, :organisationUid)) FROM    ORS_COMPANY WHERE   COMPANY_NR =:companyNr ",
          new NVPair("companyNr", m_companyNr), new NVPair("level", requiredLevel));
    }
  }
}
