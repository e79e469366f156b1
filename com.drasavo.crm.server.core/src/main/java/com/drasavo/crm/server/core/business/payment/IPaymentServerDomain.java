/*
 * Marker type that joins the shared payment domain contract with the server-side domain contract
 * into one interface.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.business.payment.IPaymentDomain;

public interface IPaymentServerDomain extends IPaymentDomain, IServerDomain {
}
