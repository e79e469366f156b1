package com.drasavo.crm.shared.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission to create twitter search definition, checked in the given partition.
 */
public class CreateTwitterSearchDefinitionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateTwitterSearchDefinitionPermission(Uid partitionUid) {
    // Checked in the given partition. partitionUid is passed on as is, without a null check.
    super("CreateTwitterSearchDefinitionPermission", partitionUid);
  }
}
