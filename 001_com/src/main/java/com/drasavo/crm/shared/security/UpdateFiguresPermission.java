package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * permission: UpdateFigures.companyNr
 */
public class UpdateFiguresPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateFiguresPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  public UpdateFiguresPermission() {
    super("UpdateFigures.*", -1);
  }

  public UpdateFiguresPermission(Long companyNr) {
    // A null companyNr gives the name "UpdateFigures.null".
    super("UpdateFigures." + companyNr + "", -1);
    m_companyNr = companyNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == 10) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == 20) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else {
      return null;
    }
  }

}
