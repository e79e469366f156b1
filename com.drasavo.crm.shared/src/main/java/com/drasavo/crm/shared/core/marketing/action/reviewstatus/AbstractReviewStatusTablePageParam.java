/*
 * Serializable input for review status tables, holding the target group type Uid, the ActionKey
 * and the ActionOutputType, each null until its setter runs. The class is not declared abstract,
 * so it can be created directly as well as subclassed.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class AbstractReviewStatusTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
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
  /**
   * Stored as given; no setter here validates or combines the three values.
   */
  private ActionOutputType m_actionOutputType;

  public ActionOutputType getActionOutputType() {
    return m_actionOutputType;
  }

  public void setActionOutputType(ActionOutputType actionOutputType) {
    m_actionOutputType = actionOutputType;
  }
}
