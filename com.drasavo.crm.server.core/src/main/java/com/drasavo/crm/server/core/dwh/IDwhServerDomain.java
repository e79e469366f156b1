/*
 * Combines the shared DWH domain contract with the server domain contract.
 */
package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.dwh.IDwhDomain;

public interface IDwhServerDomain extends IDwhDomain, IServerDomain {
}
