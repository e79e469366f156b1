package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class Classification2LookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(Classification2LookupCall.class);
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IClassification2LookupService.class;
  }

  private Long m_classificationSchemaUid;

  public Long getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public void setClassificationSchemaUid(Long classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

}
