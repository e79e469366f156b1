package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Relation domain.
 */
public interface IRelationDomain extends IDomain {
}
