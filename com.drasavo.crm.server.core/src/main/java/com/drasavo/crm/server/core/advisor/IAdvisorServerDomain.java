/*
 * Combines the shared advisor domain type with the server domain type, adding no members.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.advisor.IAdvisorDomain;

public interface IAdvisorServerDomain extends IAdvisorDomain, IServerDomain {
}
