/*
 * Permission for updating knowledge, scoped to a partition: the constructor hands a fixed name and
 * the partition Uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateKnowledgePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateKnowledgePermission(Uid partitionUid) {
    super("UpdateKnowledgePermission", partitionUid);
  }
}
