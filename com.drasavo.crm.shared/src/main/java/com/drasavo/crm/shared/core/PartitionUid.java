package com.drasavo.crm.shared.core;

import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Access to the partition of the current call.
 */
public final class PartitionUid {

  private PartitionUid() {
  }

  /**
   * @return the partition set for the current thread (see {@link PartitionUidThreadLocal}), the master
   *         partition if none is set
   */
  public static Uid get() {
    Uid partitionUid = PartitionUidThreadLocal.get();
    // Never returns null. An unset thread falls back to the master partition, so callers cannot
    // tell the two apart.
    return partitionUid != null ? partitionUid : PartitionCodeType.MasterPartitionCode.UID;
  }
}
