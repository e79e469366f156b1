/*
 * Combines the shared relation domain with the server domain contract, adding no members.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.person.relation.IRelationDomain;

public interface IRelationServerDomain extends IRelationDomain, IServerDomain {
}
