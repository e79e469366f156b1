/*
 * Server-side legal-entity domain type, combining the shared legal-entity domain with the
 * server-domain contract.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityDomain;

public interface ILegalEntityServerDomain
    extends ILegalEntityDomain, IServerDomain {
}
