/*
 * Immutable composite key that pairs a PersonKey with a token string and is identified by
 * DESCRIPTOR. Equality, hashing and text output all go through unwrap, so two keys match exactly
 * when their unwrapped parts match element by element.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.tokensearch.ITokenKey;
import java.util.Arrays;

/**
 * Key made of itemKey, tokenClean; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonTokenKey implements ITokenKey<PersonKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonTokenKey.class, 561049356L, "PersonToken", "PersonTokens");

  private final PersonKey m_itemKey;
  private final String m_tokenClean;

  private PersonTokenKey(PersonKey itemKey, String tokenClean) {
    m_itemKey = itemKey;
    m_tokenClean = tokenClean;
  }

  public static PersonTokenKey createEx(PersonKey itemKey, String tokenClean) {
    return new PersonTokenKey(itemKey, tokenClean);
  }

  /**
   * Wraps the raw long with PersonKey.create; createEx instead takes an existing PersonKey, which
   * may be null.
   */
  public static PersonTokenKey create(long itemKey, String tokenClean) {
    return new PersonTokenKey(PersonKey.create(itemKey), tokenClean);
  }

  public PersonKey getItemKey() {
    return m_itemKey;
  }

  public String getTokenClean() {
    return m_tokenClean;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null item key becomes a null slot instead of throwing, so a key that holds only a token
    // can still be compared, hashed and printed.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_tokenClean};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Deep comparison checks nested arrays by content, and because the class is final, instanceof
    // admits no subclass. Example: create(7, "a") equals createEx(PersonKey.create(7), "a"), since
    // both build the same PersonKey and token.
    return obj instanceof PersonTokenKey && Arrays.deepEquals(unwrap(), ((PersonTokenKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
