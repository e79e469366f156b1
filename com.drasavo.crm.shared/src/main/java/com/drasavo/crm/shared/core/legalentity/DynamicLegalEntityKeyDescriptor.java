package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Descriptor of a legal entity key whose type (person or company) is known only at run time: its raw values are the
 * key type id and the key value.
 */
public final class DynamicLegalEntityKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final DynamicLegalEntityKeyDescriptor INSTANCE = new DynamicLegalEntityKeyDescriptor();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private DynamicLegalEntityKeyDescriptor() {
    super(ILegalEntityKey.class, 589224828L, "LegalEntity", "LegalEntities");
  }

  @Override
  public int cardinality() {
    return 2;
  }

  @Override
  public IDomainKey newInstance(Object... rawValues) {
    // Missing, short or null input yields null instead of an exception.
    if (rawValues == null || rawValues.length < 2 || rawValues[0] == null || rawValues[1] == null) {
      return null;
    }
    // The first raw value must be a Number holding a descriptor id; an id with no registered
    // descriptor yields null, and only the second raw value is passed on.
    IDomainKeyDescriptor desc = DomainRegistry.getDomainKeyDescriptor(((Number) rawValues[0]).longValue());
    return desc != null ? desc.newInstance(rawValues[1]) : null;
  }
}
