/*
 * Delete permission scoped to one search definition: the TwitterSearchKey given to the constructor
 * is kept as is and exposed for the row-level check.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to delete twitter search definition, decided per item by the row level check on twitterSearchDefinitionKey.
 */
public class DeleteTwitterSearchDefinitionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final TwitterSearchKey m_twitterSearchDefinitionKey;

  public DeleteTwitterSearchDefinitionPermission(TwitterSearchKey twitterSearchDefinitionKey) {
    // Null fills the slot where the create permission passes a partition Uid, so this permission
    // names no partition and rests on the key alone.
    super("DeleteTwitterSearchDefinitionPermission", null);
    m_twitterSearchDefinitionKey = twitterSearchDefinitionKey;
  }

  public TwitterSearchKey getTwitterSearchDefinitionKey() {
    return m_twitterSearchDefinitionKey;
  }
}
