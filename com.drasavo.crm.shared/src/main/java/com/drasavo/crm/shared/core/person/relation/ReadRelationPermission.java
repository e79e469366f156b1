/*
 * Permission to read one relation, named by the relation key passed at construction and returned
 * unchanged by getRelationKey.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class ReadRelationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final RelationKey m_relationKey;

  public ReadRelationPermission(RelationKey relationKey) {
    super("ReadRelationPermission", null);
    m_relationKey = relationKey;
  }

  public RelationKey getRelationKey() {
    return m_relationKey;
  }
}
