package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Permission on one payment, named "ReadPayment.<id>"; the no-argument form uses the wildcard name
 * "ReadPayment.*".
 */
public class ReadPaymentPermission extends BasicCrmPermission {

    private static IBsiLogger logger = BsiLogManager.getLogger(ReadPaymentPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_paymentId;

    public ReadPaymentPermission() {
	super("ReadPayment.*", -1);
    }

    public ReadPaymentPermission(Long paymentId) {
	// A null id yields the name "ReadPayment.null", which differs from the wildcard name.
	super("ReadPayment." + paymentId, -1);
	m_paymentId = paymentId;
    }

    public Long getPaymentId() {
	return m_paymentId;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	if (requiredLevel == 10) {
	    // Binds :paymentId from getPaymentId() on this object; no matching row yields an empty
	    // result.
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), COMPANY_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PAYMENT "
		    + "WHERE   PAYMENT_NR=:paymentId "
		    , new Object[]{this});
	}
	else if (requiredLevel == 20) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), COMPANY_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PAYMENT "
		    + "WHERE   PAYMENT_NR=:paymentId "
		    , new Object[]{this});
	}
	else {
	    return null;
	}
    }

}
