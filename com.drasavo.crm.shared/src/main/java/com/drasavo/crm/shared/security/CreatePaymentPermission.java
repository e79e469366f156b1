/*
 * Models the right to create a payment, either for any company ("CreatePayment.*") or for one
 * company number, e.g. "CreatePayment.7" for 7. For LEVEL_OWN and LEVEL_OWN_OE only,
 * execCheckLevelData runs a DUAL query that calls ORS_UTIL.COMPANY_PRIV. The level is named in the
 * statement text, and :companyNr is bound from getCompanyNr. Every other level returns null with
 * no database access.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreatePaymentPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreatePaymentPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Stays null after the no-arg constructor.
   */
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
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    return null;

  }
}
