/*
 * Decides whether the user may create an invoice for one payment by reading the payment's company
 * from ORS_PAYMENT and asking ORS_UTIL.COMPANY_PRIV for the user's privilege at the own or
 * own-unit level. The no-argument form uses the wildcard name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Create an Invoice for a Payment based on a PPO: Company Object of the Payment
 * <ul>
 * <li>level 10: Create Own -> PPO: Company Object personal</li>
 * <li>level 20: Create OE -> PPO: Company Object</li>
 * </ul>
 */
public class CreateCreateInvoicePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCreateInvoicePermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_paymentNr;

  public CreateCreateInvoicePermission() {
    super("CreateCreateInvoice.*", -1);
  }

  public CreateCreateInvoicePermission(Long paymentNr) {
    // The number is part of the name, e.g. payment 42 gives CreateCreateInvoice.42, and null gives
    // CreateCreateInvoice.null.
    super("CreateCreateInvoice." + paymentNr, -1);
    m_paymentNr = paymentNr;
  }

  public Long getPaymentNr() {
    return m_paymentNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    if (requiredLevel == LEVEL_OWN) {
      // COMPANY_NR comes from the payment row, so an unknown payment number returns no rows.
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), COMPANY_NR, :userNr, :organisationUid)"
          + " FROM    ORS_PAYMENT"
          + " WHERE   PAYMENT_NR=:paymentNr ", this);
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), COMPANY_NR, :userNr, :organisationUid)"
          + " FROM    ORS_PAYMENT"
          + " WHERE   PAYMENT_NR=:paymentNr ", this);
    }

    return null;
  }
}
