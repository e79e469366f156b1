package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of the value of a parameter in a partition (parameterKey, partitionUid).
 */
public final class ParameterPartitionKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ParameterPartitionKey.class, 236339887L, "Parameter Partition", "Parameter Partitions");

  private ParameterPartitionKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values (parameter id, partition id), null if all are null
   */
  public static ParameterPartitionKey create(String parameterId, Long partitionUid) {
    // Null only when both parts are null. A key with just one null part is still created.
    if (parameterId == null && partitionUid == null) {
      return null;
    }
    return new ParameterPartitionKey(parameterId, partitionUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static ParameterPartitionKey createEx(ParameterKey parameterKey, Uid partitionUid) {
    if (parameterKey == null && partitionUid == null) {
      return null;
    }
    // The parameter key contributes its first raw value, the id, and the Uid contributes its raw
    // Long through rawOf.
    return create(parameterKey != null ? (String) parameterKey.unwrap()[0] : null, rawOf(partitionUid));
  }

  public ParameterKey getParameterKey() {
    return ParameterKey.create((String) getValue(0));
  }

  public Uid getPartitionUid() {
    // Part 1 is the raw Long, rewrapped as a Uid with a null second argument. Each call builds a
    // new Uid, as getParameterKey builds a new key.
    return Uid.create((Long) getValue(1), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
