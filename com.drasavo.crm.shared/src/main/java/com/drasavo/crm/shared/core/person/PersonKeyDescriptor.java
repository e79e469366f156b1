/*
 * Descriptor for PersonKey. The private constructor lets only INSTANCE be built here, passing the
 * key class, a numeric id and singular and plural names.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

public final class PersonKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final PersonKeyDescriptor INSTANCE = new PersonKeyDescriptor();

  private PersonKeyDescriptor() {
    super(PersonKey.class, 318596L, "Person", "Persons");
  }
}
