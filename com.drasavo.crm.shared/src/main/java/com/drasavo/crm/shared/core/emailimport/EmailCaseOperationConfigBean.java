package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import java.io.Serializable;

/**
 * What an email rule operation creating a case uses: the process, the team and role made responsible, the service line and how the person is chosen.
 */
public class EmailCaseOperationConfigBean implements Serializable {
  /**
   * Immutable once built. The constructor checks no argument, so each getter returns exactly what
   * was passed, null included.
   */
  private static final long serialVersionUID = 1L;

  private final Uid m_processUid;
  private final Uid m_teamUid;
  private final Uid m_roleUid;
  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_choosePersonUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getChoosePersonUid() {
    return m_choosePersonUid;
  }

  public EmailCaseOperationConfigBean(Uid processUid, Uid teamUid, Uid roleUid, ServiceLineKey serviceLineKey, Uid choosePersonUid) {
    m_processUid = processUid;
    m_teamUid = teamUid;
    m_roleUid = roleUid;
    m_serviceLineKey = serviceLineKey;
    m_choosePersonUid = choosePersonUid;
  }
}
