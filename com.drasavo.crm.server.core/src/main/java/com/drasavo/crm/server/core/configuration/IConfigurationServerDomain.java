/*
 * Combines the server domain contract with the configuration domain contract so both can be used
 * as one type.
 */
package com.drasavo.crm.server.core.configuration;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.configuration.IConfigurationDomain;

public interface IConfigurationServerDomain extends IServerDomain, IConfigurationDomain {
}
