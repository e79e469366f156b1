/*
 * Permission to read the timemachine, checked within the partition whose Uid is passed in.
 */
package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadTimemachinePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * The superclass receives this class's name as a literal string plus the partition Uid.
   */
  public ReadTimemachinePermission(Uid partitionUid) {
    super("ReadTimemachinePermission", partitionUid);
  }
}
