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

  private Uid[] m_phaseSchemaUids;

  public Uid[] getPhaseSchemaUids() {
    return m_phaseSchemaUids;
  }

  private Uid m_classificationSchemaUid;

  public Uid getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  private Uid[] m_validBusinessStates;

  public Uid[] getValidBusinessStates() {
    return m_validBusinessStates;
  }

  private boolean m_showAllBusinesses;

  public boolean isShowAllBusinesses() {
    return m_showAllBusinesses;
  }
}
