package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Permission to create campaign, decided per item by the row level check on userKey.
 */
public class CreateCampaignPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_userKey;

  public CreateCampaignPermission(UserKey userKey) {
    super("CreateCampaignPermission", null);
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
