/*
 * Lookup call for actions, served by IActionLookupService, that carries three optional filters:
 * one target group type Uid, target group type Uids to exclude, and action keys to exclude.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ActionLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Names the service that answers this call.
   */
  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IActionLookupService.class;
  }
  /**
   * Both exclusion arrays are kept as passed, not copied, so later changes to a caller's array
   * change the filter.
   */
  private Uid[] m_excludedActionTargetGroupTypeUids;

  public Uid[] getExcludedActionTargetGroupTypeUids() {
    return m_excludedActionTargetGroupTypeUids;
  }

  public void setExcludedActionTargetGroupTypeUids(Uid[] excludedActionTargetGroupTypeUids) {
    m_excludedActionTargetGroupTypeUids = excludedActionTargetGroupTypeUids;
  }
  private Uid m_actionTargetGroupTypeUid;

  public Uid getActionTargetGroupTypeUid() {
    return m_actionTargetGroupTypeUid;
  }

  public void setActionTargetGroupTypeUid(Uid actionTargetGroupTypeUid) {
    m_actionTargetGroupTypeUid = actionTargetGroupTypeUid;
  }
  private ActionKey[] m_excludedActionKeys;

  public ActionKey[] getExcludedActionKeys() {
    return m_excludedActionKeys;
  }

  public void setExcludedActionKeys(ActionKey[] excludedActionKeys) {
    m_excludedActionKeys = excludedActionKeys;
  }
}
