package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a parameter partition (parameterKey, partitionUid).
 */
public final class ParameterPartitionKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ParameterPartitionKey.class, 31230782L, "Parameter Partition", "Parameter Partitions");

  private ParameterPartitionKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static ParameterPartitionKey create(String parameterKey, Long partitionUid) {
    if (parameterKey == null && partitionUid == null) {
      return null;
    }
    return new ParameterPartitionKey(parameterKey, partitionUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static ParameterPartitionKey createEx(String parameterKey, Uid partitionUid) {
    if (parameterKey == null && partitionUid == null) {
      return null;
    }
    return create(parameterKey, rawOf(partitionUid));
  }

  public String getParameterKey() {
    return (String) getValue(0);
  }

  public Uid getPartitionUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
