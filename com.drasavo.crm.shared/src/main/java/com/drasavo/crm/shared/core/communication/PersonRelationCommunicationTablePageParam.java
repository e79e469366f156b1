/*
 * Adds a RelationKey, null until set, to the shared communication table parameters; it is stored
 * as given with no check.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.person.relation.RelationKey;

public class PersonRelationCommunicationTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;

  private RelationKey m_relationKey;

  public RelationKey getRelationKey() {
    return m_relationKey;
  }

  public void setRelationKey(RelationKey relationKey) {
    m_relationKey = relationKey;
  }
}
