package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission to create import reaction, checked in the given partition.
 */
public class CreateImportReactionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateImportReactionPermission(Uid partitionUid) {
    // The partition uid is handed to the base permission unchanged, including null.
    super("CreateImportReactionPermission", partitionUid);
  }
}
