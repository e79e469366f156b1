package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc partition (ucUid, partitionUid).
 */
public final class UcPartitionKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcPartitionKey.class, 381760227L, "Uc Partition", "Uc Partitions");

  /**
   * Values are kept in the order ucUid, partitionUid; the getters read them by these indexes.
   */
  private UcPartitionKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcPartitionKey create(Long ucUid, Long partitionUid) {
    // Only both parts null gives null; one null part still yields a key.
    if (ucUid == null && partitionUid == null) {
      return null;
    }
    return new UcPartitionKey(ucUid, partitionUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcPartitionKey createEx(Uid ucUid, Uid partitionUid) {
    if (ucUid == null && partitionUid == null) {
      return null;
    }
    // Uids are reduced to raw values, so create and createEx build equal keys.
    return create(rawOf(ucUid), rawOf(partitionUid));
  }

  public Uid getUcUid() {
    // The stored raw Long is wrapped back into a Uid, with null as the second argument.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getPartitionUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
