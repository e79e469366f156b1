/*
 * Lookup call whose queries are served by the ICampaignLookupService implementation. It also
 * carries an optional array of excluded action target group type Uids to that service.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CampaignLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICampaignLookupService.class;
  }
  /**
   * The same array reference is stored and returned with no copy, so later changes to the caller's
   * array show through; the field is null when never set.
   */
  private Uid[] m_excludedActionTargetGroupTypeUids;

  public Uid[] getExcludedActionTargetGroupTypeUids() {
    return m_excludedActionTargetGroupTypeUids;
  }

  public void setExcludedActionTargetGroupTypeUids(Uid[] excludedActionTargetGroupTypeUids) {
    m_excludedActionTargetGroupTypeUids = excludedActionTargetGroupTypeUids;
  }
}
