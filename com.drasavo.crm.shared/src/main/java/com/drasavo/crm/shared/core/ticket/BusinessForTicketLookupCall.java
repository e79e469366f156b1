/*
 * Lookup call whose getConfiguredService routes lookups to the IBusinessForTicketLookupService
 * implementation. The extra properties travel with the call as input to that service, and the
 * service decides how they narrow the result. All of them stay at their defaults until set: null
 * for the Uids and false for the flag.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class BusinessForTicketLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IBusinessForTicketLookupService.class;
  }

  /**
   * Arrays are stored by reference, not copied, so changing the array after the call is set up
   * changes what the service receives.
   */
  private Uid[] m_phaseSchemaUids;

  public Uid[] getPhaseSchemaUids() {
    return m_phaseSchemaUids;
  }

  public void setPhaseSchemaUids(Uid[] phaseSchemaUids) {
    m_phaseSchemaUids = phaseSchemaUids;
  }

  private Uid m_classificationSchemaUid;

  public Uid getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public void setClassificationSchemaUid(Uid classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

  private Uid[] m_validBusinessStates;

  public Uid[] getValidBusinessStates() {
    return m_validBusinessStates;
  }

  public void setValidBusinessStates(Uid[] validBusinessStates) {
    m_validBusinessStates = validBusinessStates;
  }

  /**
   * Primitive flag, false unless setShowAllBusinesses(true) is called.
   */
  private boolean m_showAllBusinesses;

  public boolean isShowAllBusinesses() {
    return m_showAllBusinesses;
  }

  public void setShowAllBusinesses(boolean showAllBusinesses) {
    m_showAllBusinesses = showAllBusinesses;
  }
}
