/*
 * Lookup call for users, answered by IUserLookupService, that carries four filter options to that
 * service. The options are whether company names and external users are shown, a team role Uid,
 * and person keys to ignore. Unset options keep the Java defaults: false for the two flags and
 * null for the Uid and the array.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class UserLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private boolean m_showCompanyName;
  private boolean m_showExternalUsers;
  private Uid m_teamRoleUid;
  private PersonKey[] m_ignorePersonKeys;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IUserLookupService.class;
  }

  public boolean isShowCompanyName() {
    return m_showCompanyName;
  }

  public void setShowCompanyName(boolean showCompanyName) {
    m_showCompanyName = showCompanyName;
  }

  public boolean isShowExternalUsers() {
    return m_showExternalUsers;
  }

  public void setShowExternalUsers(boolean showExternalUsers) {
    m_showExternalUsers = showExternalUsers;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public void setTeamRoleUid(Uid teamRoleUid) {
    m_teamRoleUid = teamRoleUid;
  }

  public PersonKey[] getIgnorePersonKeys() {
    return m_ignorePersonKeys;
  }

  /**
   * The array is stored as given, not copied, so later changes the caller makes to it show through
   * this call.
   */
  public void setIgnorePersonKeys(PersonKey[] ignorePersonKeys) {
    m_ignorePersonKeys = ignorePersonKeys;
  }
}
