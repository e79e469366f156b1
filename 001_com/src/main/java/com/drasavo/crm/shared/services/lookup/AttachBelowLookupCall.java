package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Delegates to the attach-below lookup service, sending the uc uid with the call.
 */
public class AttachBelowLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(AttachBelowLookupCall.class);

  private static final long serialVersionUID = 1L;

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
