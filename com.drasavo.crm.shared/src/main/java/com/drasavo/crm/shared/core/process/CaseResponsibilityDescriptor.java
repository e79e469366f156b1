/*
 * Holds who is responsible for a case step as one type code plus the key that type needs. The
 * static factories set the type together with its matching key. editor and creatorOfTheCase start
 * from user() and then replace the type, so all three user-based kinds carry a user key.
 * isAdvisor, isTeam and isValid read the type code to decide which key has to be present.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

/**
 * Who is responsible for a case step: a user, an advisor (code), a team (with an optional team role),
 * the creator of the case or the editor; the type is a code of {@link ProcessResponsibleCodeType}.
 */
public class CaseResponsibilityDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_responsibleTypeUid;
  private UserKey m_userKey;
  private Uid m_advisorUid;
  private Uid m_teamUid;
  private Uid m_teamRoleUid;

  public static CaseResponsibilityDescriptor user(UserKey userKey) {
    CaseResponsibilityDescriptor d = new CaseResponsibilityDescriptor();
    d.setResponsibleTypeUid(ProcessResponsibleCodeType.User.UID);
    d.setUserKey(userKey);
    return d;
  }

  /**
   * Built through user() so the user key is set; the type set there is then overwritten with
   * Editor.
   */
  public static CaseResponsibilityDescriptor editor(UserKey userKey) {
    CaseResponsibilityDescriptor d = user(userKey);
    d.setResponsibleTypeUid(ProcessResponsibleCodeType.Editor.UID);
    return d;
  }

  /**
   * Same pattern as editor: user() sets the user key, then the type is changed to
   * CreatorOfTheCase.
   */
  public static CaseResponsibilityDescriptor creatorOfTheCase(UserKey userKey) {
    CaseResponsibilityDescriptor d = user(userKey);
    d.setResponsibleTypeUid(ProcessResponsibleCodeType.CreatorOfTheCase.UID);
    return d;
  }

  public static CaseResponsibilityDescriptor advisor(Uid advisorUid) {
    CaseResponsibilityDescriptor d = new CaseResponsibilityDescriptor();
    d.setResponsibleTypeUid(ProcessResponsibleCodeType.Advisor.UID);
    d.setAdvisorUid(advisorUid);
    return d;
  }

  /**
   * The team role is stored as given and may be null; isValid checks only the team Uid.
   */
  public static CaseResponsibilityDescriptor team(Uid teamUid, Uid teamRoleUid) {
    CaseResponsibilityDescriptor d = new CaseResponsibilityDescriptor();
    d.setResponsibleTypeUid(ProcessResponsibleCodeType.Team.UID);
    d.setTeamUid(teamUid);
    d.setTeamRoleUid(teamRoleUid);
    return d;
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  public void setResponsibleTypeUid(Uid responsibleTypeUid) {
    m_responsibleTypeUid = responsibleTypeUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public Uid getAdvisorUid() {
    return m_advisorUid;
  }

  public void setAdvisorUid(Uid advisorUid) {
    m_advisorUid = advisorUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public void setTeamRoleUid(Uid teamRoleUid) {
    m_teamRoleUid = teamRoleUid;
  }

  public boolean isAdvisor() {
    // equals is called on the constant, so a null type code gives false instead of a
    // NullPointerException.
    return ProcessResponsibleCodeType.Advisor.UID.equals(m_responsibleTypeUid);
  }

  public boolean isTeam() {
    return ProcessResponsibleCodeType.Team.UID.equals(m_responsibleTypeUid);
  }

  /**
   * @return true if the descriptor names someone: a user (also as editor or creator), an advisor or
   *         a team
   */
  public boolean isValid() {
    // Example: team(t, null) returns true here when t is non-null, even though the team role and
    // user key are empty.
    if (isAdvisor()) {
      return m_advisorUid != null;
    }
    if (isTeam()) {
      return m_teamUid != null;
    }
    // Reached for user, editor and creator types, and also for any other non-null type code; a
    // descriptor made with new and left unset returns false because the type is null.
    return m_responsibleTypeUid != null && m_userKey != null;
  }

  @Override
  public String toString() {
    return "CaseResponsibilityDescriptor[type=" + m_responsibleTypeUid + ", user=" + m_userKey + ", advisor=" + m_advisorUid + ", team=" + m_teamUid + ", teamRole=" + m_teamRoleUid + "]";
  }
}
