package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a parameter (parameterId).
 */
public final class ParameterKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared by all parameter keys and registered in ParameterDomainSupport.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ParameterKey.class, 923018774L, "Parameter", "Parameters");

  private ParameterKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static ParameterKey create(String parameterId) {
    // A null id yields no key rather than a key holding null.
    if (parameterId == null) {
      return null;
    }
    return new ParameterKey(parameterId);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static ParameterKey createEx(String parameterId) {
    // With a single part, createEx behaves exactly like create.
    if (parameterId == null) {
      return null;
    }
    return create(parameterId);
  }

  public String getParameterId() {
    // Single-part key: part 0 is the parameter id.
    return (String) getValue(0);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
