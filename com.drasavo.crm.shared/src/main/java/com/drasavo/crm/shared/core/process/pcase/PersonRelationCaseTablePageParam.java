/*
 * Case table page parameters that add the key of a person relation, which is null until
 * setPersonRelationKey is called.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.person.relation.RelationKey;

public class PersonRelationCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private RelationKey m_personRelationKey;

  public RelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }

  public void setPersonRelationKey(RelationKey personRelationKey) {
    m_personRelationKey = personRelationKey;
  }
}
