/*
 * Guards updates to one payment by id, or to all payments through the ".*" name. For the
 * own-levels, it checks the user's privilege on the company that the payment belongs to. The
 * payment id stored by the constructor is bound as :paymentId from this object. The query reads
 * COMPANY_NR from ORS_PAYMENT and passes it to ORS_UTIL.COMPANY_PRIV.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdatePaymentPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdatePaymentPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_paymentId;

  public UpdatePaymentPermission() {
    super("UpdatePayment.*", -1);
  }

  /**
   * A payment id of 305 yields the name "UpdatePayment.305". The id is also kept for the
   * :paymentId bind.
   */
  public UpdatePaymentPermission(Long paymentId) {
    super("UpdatePayment." + paymentId, -1);
    m_paymentId = paymentId;
  }

  public Long getPaymentId() {
    return m_paymentId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The privilege is judged on the payment's company, not on the payment itself. A payment id
      // with no ORS_PAYMENT row gives no result rows.
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), COMPANY_NR, :userNr, :organisationUid) " +
                        "FROM    ORS_PAYMENT " +
                        "WHERE   PAYMENT_NR=:paymentId ",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), COMPANY_NR, :userNr, :organisationUid) " +
                        "FROM    ORS_PAYMENT " +
                        "WHERE   PAYMENT_NR=:paymentId ",
          this);
    }
    else {
      // Only LEVEL_OWN and LEVEL_OWN_OE trigger a query; every other level returns null.
      return null;
    }
  }

}
