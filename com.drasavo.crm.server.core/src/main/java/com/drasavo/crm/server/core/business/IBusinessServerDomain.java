/*
 * Combines the shared business domain and the server domain into one type.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.business.IBusinessDomain;

public interface IBusinessServerDomain extends IBusinessDomain, IServerDomain {
}
