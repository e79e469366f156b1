package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update review status, decided per item by the row level check on actionRecipientKey.
 */
public class UpdateReviewStatusPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final ActionRecipientKey m_actionRecipientKey;

  public UpdateReviewStatusPermission(ActionRecipientKey actionRecipientKey) {
    super("UpdateReviewStatusPermission", null);
    m_actionRecipientKey = actionRecipientKey;
  }

  public ActionRecipientKey getActionRecipientKey() {
    return m_actionRecipientKey;
  }
}
