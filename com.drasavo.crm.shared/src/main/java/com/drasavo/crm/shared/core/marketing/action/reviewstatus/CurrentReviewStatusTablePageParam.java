/*
 * Search parameters for the current review status page, adding a user, an action and a target
 * group type uid to the inherited ones. Each is a plain property with no checks, so one that is
 * never set stays null.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CurrentReviewStatusTablePageParam extends AbstractReviewStatusTablePageParam {
  private static final long serialVersionUID = 1L;
  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
  /**
   * Typed as a Uid code value, unlike the user and the action, which use their own key types.
   */
  private Uid m_actionTargetGroupTypeUid;

  public Uid getActionTargetGroupTypeUid() {
    return m_actionTargetGroupTypeUid;
  }

  public void setActionTargetGroupTypeUid(Uid actionTargetGroupTypeUid) {
    m_actionTargetGroupTypeUid = actionTargetGroupTypeUid;
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
