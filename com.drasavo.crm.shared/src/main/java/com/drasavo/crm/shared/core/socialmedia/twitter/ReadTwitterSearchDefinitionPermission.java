/*
 * Read permission scoped to one search definition: the constructor's TwitterSearchKey is stored
 * unchanged and returned by the getter for the row-level check.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to read twitter search definition, decided per item by the row level check on twitterSearchDefinitionKey.
 */
public class ReadTwitterSearchDefinitionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final TwitterSearchKey m_twitterSearchDefinitionKey;

  public ReadTwitterSearchDefinitionPermission(TwitterSearchKey twitterSearchDefinitionKey) {
    // Null goes where the create permission passes a partition Uid, so this permission carries no
    // partition and identifies its item by the key only.
    super("ReadTwitterSearchDefinitionPermission", null);
    m_twitterSearchDefinitionKey = twitterSearchDefinitionKey;
  }

  public TwitterSearchKey getTwitterSearchDefinitionKey() {
    return m_twitterSearchDefinitionKey;
  }
}
