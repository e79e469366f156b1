package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Who a process (step) is assigned to by definition: the editor, the creator of the case, an advisor
 * or a team with an optional team role; the type is a code of {@link ProcessResponsibleCodeType}.
 */
public class ProcessAuthorityDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * All four values are final and set only by the constructor, so a descriptor never changes.
   */
  private final Uid m_responsibleTypeUid;
  private final Uid m_advisorUid;
  private final Uid m_teamUid;
  private final Uid m_teamRoleUid;

  public ProcessAuthorityDescriptor(Uid responsibleTypeUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid) {
    m_responsibleTypeUid = responsibleTypeUid;
    m_advisorUid = advisorUid;
    m_teamUid = teamUid;
    m_teamRoleUid = teamRoleUid;
  }

  public static ProcessAuthorityDescriptor editor() {
    // editor() and team() set only the uids their type uses; the other uids stay null.
    return new ProcessAuthorityDescriptor(ProcessResponsibleCodeType.Editor.UID, null, null, null);
  }

  public static ProcessAuthorityDescriptor team(Uid teamUid, Uid teamRoleUid) {
    return new ProcessAuthorityDescriptor(ProcessResponsibleCodeType.Team.UID, null, teamUid, teamRoleUid);
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  public Uid getAdvisorUid() {
    return m_advisorUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public boolean isEditor() {
    return ProcessResponsibleCodeType.Editor.UID.equals(m_responsibleTypeUid);
  }

  public boolean isCreatorOfTheCase() {
    return ProcessResponsibleCodeType.CreatorOfTheCase.UID.equals(m_responsibleTypeUid);
  }

  public boolean isAdvisor() {
    return ProcessResponsibleCodeType.Advisor.UID.equals(m_responsibleTypeUid);
  }

  public boolean isTeam() {
    return ProcessResponsibleCodeType.Team.UID.equals(m_responsibleTypeUid);
  }

  /**
   * @return true if the type is set and an advisor or team authority names its advisor or team
   */
  public boolean isValid() {
    // Advisor and team authorities also need their target. The team role is never checked here.
    if (isAdvisor()) {
      return m_advisorUid != null;
    }
    if (isTeam()) {
      return m_teamUid != null;
    }
    // Any other type is valid once it is set, even if it is not one of the four types above. A
    // null type is invalid.
    return m_responsibleTypeUid != null;
  }

  @Override
  public String toString() {
    return "ProcessAuthorityDescriptor[type=" + m_responsibleTypeUid + ", advisor=" + m_advisorUid + ", team=" + m_teamUid + ", teamRole=" + m_teamRoleUid + "]";
  }
}
