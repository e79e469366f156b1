package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Permission on the given items.
 */
public class UpdateRelationPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  private PersonKey[] m_personKeys;
  private RelationKey m_relationKey;

  public UpdateRelationPermission(PersonKey[] personKeys) {
    super("UpdateRelationPermission", null);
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
