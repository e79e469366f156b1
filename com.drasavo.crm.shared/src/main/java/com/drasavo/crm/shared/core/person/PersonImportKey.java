/*
 * Composite key pairing a PersonKey with an ImportMetaKey. Equality, hash code and text all derive
 * from unwrap, the array of both parts' raw values.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of personKey, importMetaKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonImportKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonImportKey.class, 474394944L, "PersonImport", "PersonImports");

  private final PersonKey m_personKey;
  private final ImportMetaKey m_importMetaKey;

  private PersonImportKey(PersonKey personKey, ImportMetaKey importMetaKey) {
    m_personKey = personKey;
    m_importMetaKey = importMetaKey;
  }

  /**
   * Takes the typed parts as given, nulls included, without conversion.
   */
  public static PersonImportKey createEx(PersonKey personKey, ImportMetaKey importMetaKey) {
    return new PersonImportKey(personKey, importMetaKey);
  }

  /**
   * Builds the parts from raw longs. PersonKey.create turns a raw 0 into a null person part.
   */
  public static PersonImportKey create(long personKey, long importMetaKey) {
    return new PersonImportKey(PersonKey.create(personKey), ImportMetaKey.create(importMetaKey));
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public ImportMetaKey getImportMetaKey() {
    return m_importMetaKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part becomes a null entry instead of failing, so a key with a null person part
    // unwraps to an array whose first entry is null.
    return new Object[]{m_personKey != null ? m_personKey.unwrap() : null, m_importMetaKey != null ? m_importMetaKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Deep hashing matches the deep comparison in equals, so two equal keys always hash alike.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof rejects null and other key types, even ones with the same raw values.
    return obj instanceof PersonImportKey && Arrays.deepEquals(unwrap(), ((PersonImportKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
