/*
 * Typed key of a process step definition: a long value wrapped by the domain root key base, with
 * one shared descriptor for all instances.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ProcessStepDefinitionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Every key of this class returns this one descriptor from getDescriptor; it pairs the class
   * with its number and its singular and plural names.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ProcessStepDefinitionKey.class, 68126035L, "ProcessStepDefinition", "ProcessStepDefinitions");

  /**
   * Private, so create is the only way to obtain a key, and it maps null and 0 to null instead of
   * a key.
   */
  private ProcessStepDefinitionKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ProcessStepDefinitionKey create(Number value) {
    return value == null || value.longValue() == 0 ? null : new ProcessStepDefinitionKey(value.longValue());
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
