/*
 * Composite key of a PersonKey, a RelationKey and a relation Uid. createEx takes typed parts,
 * create builds them from raw longs, and equals, hashCode and toString all work on unwrap.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import java.util.Arrays;

/**
 * Key made of personKey, relationKey, relationUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonRelationKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonRelationKey.class, 18008928L, "PersonRelation", "PersonRelations");

  private final PersonKey m_personKey;
  private final RelationKey m_relationKey;
  private final Uid m_relationUid;

  private PersonRelationKey(PersonKey personKey, RelationKey relationKey, Uid relationUid) {
    m_personKey = personKey;
    m_relationKey = relationKey;
    m_relationUid = relationUid;
  }

  /**
   * No conversion: a null part passed here stays null.
   */
  public static PersonRelationKey createEx(PersonKey personKey, RelationKey relationKey, Uid relationUid) {
    return new PersonRelationKey(personKey, relationKey, relationUid);
  }

  /**
   * PersonKey.create maps a raw 0 person to null. The (Long) cast types the null argument so
   * Uid.create resolves to its overload with a Long second parameter.
   */
  public static PersonRelationKey create(long personKey, long relationKey, long relationUid) {
    return new PersonRelationKey(PersonKey.create(personKey), RelationKey.create(relationKey), Uid.create(relationUid, (Long) null));
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public RelationKey getRelationKey() {
    return m_relationKey;
  }

  public Uid getRelationUid() {
    return m_relationUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Entries are ordered person, relation, uid, and equals compares by position, so swapping
    // parts gives a different key.
    return new Object[]{m_personKey != null ? m_personKey.unwrap() : null, m_relationKey != null ? m_relationKey.unwrap() : null, m_relationUid != null ? m_relationUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Derived from the same unwrapped array as equals, keeping equal keys at equal hash codes.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Rejects null and other key classes through instanceof before comparing values deeply.
    return obj instanceof PersonRelationKey && Arrays.deepEquals(unwrap(), ((PersonRelationKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // For example, a key whose person part is null prints as PersonRelationKey[null, ...].
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
