/*
 * Permission to create relations, checked against the person keys given at construction.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on the items with the given keys.
 */
public class CreateRelationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * The array is kept as passed, so later changes to it show through getPersonKeys.
   */
  private final PersonKey[] m_personKeys;

  public CreateRelationPermission(PersonKey[] personKeys) {
    super("CreateRelationPermission", null);
    m_personKeys = personKeys;
  }

  public PersonKey[] getPersonKeys() {
    return m_personKeys;
  }
}
