/*
 * Lookup call answered by IAttachBelowLookupService, carrying one Long value, m_ucUid, as an extra
 * parameter.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AttachBelowLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AttachBelowLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Extra parameter exposed through getUcUid and setUcUid; stays null unless the caller sets it.
   */
  private Long m_ucUid;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IAttachBelowLookupService.class;
  }

  public Long getUcUid() {
    return m_ucUid;
  }

  public void setUcUid(Long ucUid) {
    m_ucUid = ucUid;
  }

}
