/*
 * Permission to delete relations, checked against the relation keys given at construction.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class DeleteRelationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * The array is held as passed, so changes made to it later are seen through getRelationKeys.
   */
  private final RelationKey[] m_relationKeys;

  public DeleteRelationPermission(RelationKey[] relationKeys) {
    super("DeleteRelationPermission", null);
    m_relationKeys = relationKeys;
  }

  public RelationKey[] getRelationKeys() {
    return m_relationKeys;
  }
}
