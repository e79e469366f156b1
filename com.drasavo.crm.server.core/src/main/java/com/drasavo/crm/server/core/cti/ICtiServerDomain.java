/*
 * Combines the shared CTI domain contract with the server domain contract.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.cti.ICtiDomain;

public interface ICtiServerDomain extends ICtiDomain, IServerDomain {
}
