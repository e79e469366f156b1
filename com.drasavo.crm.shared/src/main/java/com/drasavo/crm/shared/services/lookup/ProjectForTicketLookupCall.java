/*
 * Lookup call carrying two schema uids, one for phases and one for classifications, to the service
 * returned by getConfiguredService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProjectForTicketLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectForTicketLookupCall.class);
  private static final long serialVersionUID = 1L;

  /**
   * Fixes the service interface the call is dispatched to; changing it routes every lookup of this
   * type to another service.
   */
  public Class<? extends ILookupService> getConfiguredService() {
    return IProjectForTicketLookupService.class;
  }

  /**
   * Both uids start null and are set independently; as instance fields they travel with this
   * serializable call object to the service.
   */
  private Long m_phaseSchemaUid;
  private Long m_classificationSchemaUid;

  public Long getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public void setPhaseSchemaUid(Long phaseSchemaUid) {
    this.m_phaseSchemaUid = phaseSchemaUid;
  }

  public Long getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public void setClassificationSchemaUid(Long classificationSchemaUid) {
    this.m_classificationSchemaUid = classificationSchemaUid;
  }
}
