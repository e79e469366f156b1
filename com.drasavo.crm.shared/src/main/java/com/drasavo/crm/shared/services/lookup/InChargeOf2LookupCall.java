/*
 * Lookup call that routes its queries to IInChargeOf2LookupService and carries two extra filter
 * inputs: a project list and a smartPriv value. A caller sets these through the setters before it
 * runs the call, and the service reads them back through the getters.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class InChargeOf2LookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(InChargeOf2LookupCall.class);

  /**
   * Fixed id, so serialized instances of this call stay compatible when they cross the client and
   * server boundary.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Stored as the array reference passed in, not a copy, so later changes to that array by the
   * caller show through. Stays null until it is set.
   */
  private Long[] m_projectList;
  /**
   * Stays null until it is set; the getter returns it unchanged.
   */
  private Long m_smartPriv;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IInChargeOf2LookupService.class;
  }

  public Long[] getProjectList() {
    return m_projectList;
  }

  public void setProjectList(Long[] projectList) {
    m_projectList = projectList;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

}
