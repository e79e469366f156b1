/*
 * Combines the shared bank connection domain contract with the server-side domain interface into
 * one type.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.bankconnection.IBankConnectionDomain;

public interface IBankConnectionServerDomain extends IBankConnectionDomain, IServerDomain {
}
