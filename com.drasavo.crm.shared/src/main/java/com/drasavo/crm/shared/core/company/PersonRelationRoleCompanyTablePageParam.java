/*
 * Parameter object for a company table page that adds a single person relation key to the fields
 * of the abstract company page parameter.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.person.relation.RelationKey;

public class PersonRelationRoleCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private RelationKey m_personRelationKey;

  public RelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }

  public void setPersonRelationKey(RelationKey personRelationKey) {
    m_personRelationKey = personRelationKey;
  }
}
