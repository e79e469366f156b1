/*
 * Checks read access to one payment. The payment id goes into both the permission name and a
 * field. execCheckLevelData asks the database what level is granted on the company that owns that
 * payment row. The permission object itself is the bind base, so :paymentId resolves through
 * getPaymentId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadPaymentPermission extends BasicCrmPermission {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPaymentPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_paymentId;

    public ReadPaymentPermission() {
	super("ReadPayment.*", -1);
    }

    /**
     * A null id gives the name ReadPayment.null, and PAYMENT_NR = NULL then matches no row, so the
     * query returns an empty result.
     */
    public ReadPaymentPermission(Long paymentId) {
	super("ReadPayment." + paymentId, -1);
	m_paymentId = paymentId;
    }

    public Long getPaymentId() {
	return m_paymentId;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	// Both branches run the same query and differ only in the level constant passed to
	// COMPANY_PRIV, so keep them in step when editing.
	if (requiredLevel == LEVEL_OWN) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), COMPANY_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PAYMENT "
		    + "WHERE   PAYMENT_NR=:paymentId "
		    , new Object[]{this});
	}
	else if (requiredLevel == LEVEL_OWN_OE) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), COMPANY_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PAYMENT "
		    + "WHERE   PAYMENT_NR=:paymentId "
		    , new Object[]{this});
	}
	else {
	    // Any other level runs no query and returns null.
	    return null;
	}
    }

}
