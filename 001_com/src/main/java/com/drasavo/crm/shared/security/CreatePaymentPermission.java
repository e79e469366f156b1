package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Create permission scoped by company; for company 7 the name is "CreatePayment.7", and the no-arg
 * form uses the wildcard "*".
 */
public class CreatePaymentPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CreatePaymentPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_companyNr;

  public CreatePaymentPermission() {
    super("CreatePayment.*", -1);
  }

  public CreatePaymentPermission(Long companyNr) {
    super("CreatePayment." + companyNr, -1);
    m_companyNr = companyNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Only the two scoped levels query COMPANY_PRIV with :companyNr bound from this object; other
    // levels return null.
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    return null;

  }
}
