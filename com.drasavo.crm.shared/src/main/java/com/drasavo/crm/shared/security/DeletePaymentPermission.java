package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * A permission to delete one payment. The own-level checks read the payment's company from
 * ORS_PAYMENT and ask COMPANY_PRIV about that company, binding :paymentId through getPaymentId on
 * this object.
 */
public class DeletePaymentPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeletePaymentPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_paymentId;

  /**
   * This is the wildcard form, so m_paymentId stays null.
   */
  public DeletePaymentPermission() {
    super("DeletePayment.*", -1);
  }

  public DeletePaymentPermission(Long paymentId) {
    super("DeletePayment." + paymentId, -1);

    m_paymentId = paymentId;
  }

  public Long getPaymentId() {
    return m_paymentId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // COMPANY_NR is looked up from the ORS_PAYMENT row with the given PAYMENT_NR, so the check
      // concerns the payment's company; if no payment matches, the result has no rows.
      return SQL
          .select(
              "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), COMPANY_NR, :userNr, :organisationUid) FROM    ORS_PAYMENT WHERE   PAYMENT_NR=:paymentId ",
              this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL
          .select(
              "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), COMPANY_NR, :userNr, :organisationUid) FROM    ORS_PAYMENT WHERE   PAYMENT_NR=:paymentId ",
              this);
    }
    else {
      // Levels other than the two own-levels return null.
      return null;
    }
  }

}
