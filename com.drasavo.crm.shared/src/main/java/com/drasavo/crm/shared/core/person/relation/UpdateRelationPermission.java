/*
 * Permission named UpdateRelationPermission that holds either an array of person keys or a single
 * relation key, depending on the constructor used. The key the constructor did not set stays null.
 * Both constructors pass null as the second base-constructor argument.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on a relation or on the persons of a relation.
 */
public class UpdateRelationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private PersonKey[] m_personKeys;
  private RelationKey m_relationKey;

  public UpdateRelationPermission(PersonKey[] personKeys) {
    super("UpdateRelationPermission", null);
    // The array reference is stored as passed, so later changes to the caller's array show through
    // getPersonKeys.
    m_personKeys = personKeys;
  }

  public UpdateRelationPermission(RelationKey relationKey) {
    super("UpdateRelationPermission", null);
    m_relationKey = relationKey;
  }

  public PersonKey[] getPersonKeys() {
    return m_personKeys;
  }

  public RelationKey getRelationKey() {
    return m_relationKey;
  }
}
