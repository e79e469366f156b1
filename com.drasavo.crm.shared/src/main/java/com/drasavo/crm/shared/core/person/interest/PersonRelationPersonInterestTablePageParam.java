/*
 * Parameter for the person relation interest page. It holds a RelationKey under the name
 * personRelationKey, which stays null until set.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.person.relation.RelationKey;
import java.io.Serializable;

public class PersonRelationPersonInterestTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private RelationKey m_personRelationKey;

  public RelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }

  public void setPersonRelationKey(RelationKey personRelationKey) {
    m_personRelationKey = personRelationKey;
  }
}
