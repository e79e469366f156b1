package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Payment domain.
 */
public interface IPaymentDomain extends IDomain {
}
