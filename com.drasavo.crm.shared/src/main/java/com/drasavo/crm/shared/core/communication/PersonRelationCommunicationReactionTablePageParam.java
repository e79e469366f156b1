/*
 * Adds a RelationKey for the person-relation reaction page. The accessor here is
 * getPersonRelationKey, while the non-reaction param uses getRelationKey, though both hold a
 * RelationKey.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.person.relation.RelationKey;

public class PersonRelationCommunicationReactionTablePageParam extends AbstractCommunicationReactionTablePageParam {
  private static final long serialVersionUID = 1L;

  private RelationKey m_personRelationKey;

  public RelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }

  public void setPersonRelationKey(RelationKey personRelationKey) {
    m_personRelationKey = personRelationKey;
  }
}
