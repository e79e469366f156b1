/*
 * Lookup call for default reactions. It sends its requests to IDefaultReactionLookupService and
 * carries a list of uids to exclude.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class DefaultReactionLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Binds this call to its service interface, so the lookup runs in whichever service implements
   * it.
   */
  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDefaultReactionLookupService.class;
  }
  /**
   * Reaction uids to leave out of the result; the array is stored as given, and null is allowed.
   */
  private Uid[] m_excludeUids;

  public Uid[] getExcludeUids() {
    return m_excludeUids;
  }

  public void setExcludeUids(Uid[] excludeUids) {
    m_excludeUids = excludeUids;
  }
}
