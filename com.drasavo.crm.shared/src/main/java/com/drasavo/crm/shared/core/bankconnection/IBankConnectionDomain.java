package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the BankConnection domain.
 */
public interface IBankConnectionDomain extends IDomain {
}
