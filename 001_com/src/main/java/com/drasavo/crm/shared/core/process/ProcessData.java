package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessData {
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUidInternal(Uid processUidInternal) {
    m_processUid = processUidInternal;
  }
  private String m_processName;

  public String getProcessName() {
    return m_processName;
  }

  public void setProcessNameInternal(String processNameInternal) {
    m_processName = processNameInternal;
  }
  private Uid m_escalationUnitUid;

  public Uid getEscalationUnitUid() {
    return m_escalationUnitUid;
  }

  public void setEscalationUnitUidInternal(Uid escalationUnitUidInternal) {
    m_escalationUnitUid = escalationUnitUidInternal;
  }
  private Integer m_escalationSeconds;

  public Integer getEscalationSeconds() {
    return m_escalationSeconds;
  }

  public void setEscalationSecondsInternal(Integer escalationSecondsInternal) {
    m_escalationSeconds = escalationSecondsInternal;
  }
  private Uid m_overdueUnitUid;

  public Uid getOverdueUnitUid() {
    return m_overdueUnitUid;
  }

  public void setOverdueUnitUidInternal(Uid overdueUnitUidInternal) {
    m_overdueUnitUid = overdueUnitUidInternal;
  }
  private Integer m_overdueSeconds;

  public Integer getOverdueSeconds() {
    return m_overdueSeconds;
  }

  public void setOverdueSecondsInternal(Integer overdueSecondsInternal) {
    m_overdueSeconds = overdueSecondsInternal;
  }
  private boolean m_personRequired;

  public boolean isPersonRequired() {
    return m_personRequired;
  }

  public void setPersonRequiredInternal(boolean personRequiredInternal) {
    m_personRequired = personRequiredInternal;
  }
  private String m_primaryProcessId;

  public String getPrimaryProcessId() {
    return m_primaryProcessId;
  }

  public void setPrimaryProcessIdInternal(String primaryProcessIdInternal) {
    m_primaryProcessId = primaryProcessIdInternal;
  }
  private Uid m_anonymmouseUnitUid;

  public Uid getAnonymmouseUnitUid() {
    return m_anonymmouseUnitUid;
  }

  public void setAnonymmouseUnitUidInternal(Uid anonymmouseUnitUidInternal) {
    m_anonymmouseUnitUid = anonymmouseUnitUidInternal;
  }
  private Integer m_anonymousSeconds;

  public Integer getAnonymousSeconds() {
    return m_anonymousSeconds;
  }

  public void setAnonymousSecondsInternal(Integer anonymousSecondsInternal) {
    m_anonymousSeconds = anonymousSecondsInternal;
  }
  private ProcessAuthorityDescriptor m_escalationAuthority;

  public ProcessAuthorityDescriptor getEscalationAuthority() {
    return m_escalationAuthority;
  }

  public void setEscalationAuthorityInternal(ProcessAuthorityDescriptor escalationAuthorityInternal) {
    m_escalationAuthority = escalationAuthorityInternal;
  }
  private ProcessAuthorityDescriptor m_overdueAuthority;

  public ProcessAuthorityDescriptor getOverdueAuthority() {
    return m_overdueAuthority;
  }

  public void setOverdueAuthorityInternal(ProcessAuthorityDescriptor overdueAuthorityInternal) {
    m_overdueAuthority = overdueAuthorityInternal;
  }
}
