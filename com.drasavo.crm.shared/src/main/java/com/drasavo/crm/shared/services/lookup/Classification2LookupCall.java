/*
 * Lookup call resolved by IClassification2LookupService that carries one optional classification
 * schema id beside the inherited key and text.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class Classification2LookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(Classification2LookupCall.class);
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IClassification2LookupService.class;
  }

  /**
   * Null until setClassificationSchemaUid is called; nothing in this class requires it to be set
   * before the call runs.
   */
  private Long m_classificationSchemaUid;

  public Long getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public void setClassificationSchemaUid(Long classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

}
