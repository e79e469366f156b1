/*
 * Update permission scoped to one search definition: the TwitterSearchKey passed in is kept
 * unchanged and read back through the getter by the row-level check.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update twitter search definition, decided per item by the row level check on twitterSearchDefinitionKey.
 */
public class UpdateTwitterSearchDefinitionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final TwitterSearchKey m_twitterSearchDefinitionKey;

  public UpdateTwitterSearchDefinitionPermission(TwitterSearchKey twitterSearchDefinitionKey) {
    // Null takes the place where the create permission passes a partition Uid, so no partition is
    // named and the key alone marks the item.
    super("UpdateTwitterSearchDefinitionPermission", null);
    m_twitterSearchDefinitionKey = twitterSearchDefinitionKey;
  }

  public TwitterSearchKey getTwitterSearchDefinitionKey() {
    return m_twitterSearchDefinitionKey;
  }
}
