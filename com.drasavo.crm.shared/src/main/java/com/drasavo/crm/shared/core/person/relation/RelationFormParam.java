/*
 * Serializable parameter for prepareCreate and load of IRelationProcessService: an external person
 * key, a relation key and a type Uid, all null until set.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class RelationFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_externalPersonKey;

  public PersonKey getExternalPersonKey() {
    return m_externalPersonKey;
  }

  public void setExternalPersonKey(PersonKey externalPersonKey) {
    m_externalPersonKey = externalPersonKey;
  }

  /**
   * The bean accepts any combination of set and unset values; it checks none of them.
   */
  private RelationKey m_relationKey;

  public RelationKey getRelationKey() {
    return m_relationKey;
  }

  public void setRelationKey(RelationKey relationKey) {
    m_relationKey = relationKey;
  }

  private Uid m_typeUid;

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }
}
