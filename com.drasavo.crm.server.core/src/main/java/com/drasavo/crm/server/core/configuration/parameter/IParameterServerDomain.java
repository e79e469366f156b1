/*
 * Joins the shared parameter domain type and the server domain type into one interface without
 * adding members.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterDomain;

public interface IParameterServerDomain extends IParameterDomain, IServerDomain {
}
