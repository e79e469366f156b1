/*
 * Permission named by a fixed string passed to the base class, scoped by two keys: a person and an
 * advisor user, both fixed at construction.
 */
package com.drasavo.crm.shared.core.person.advisor;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the items with the given keys.
 */
public class ReadPersonAdvisorPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PersonKey m_personKey;
  /**
   * Unlike most of the person permissions, this one also carries a UserKey, so the permission is
   * tied to one person and advisor pair rather than to the person alone.
   */
  private final UserKey m_advisorUserKey;

  public ReadPersonAdvisorPermission(PersonKey personKey, UserKey advisorUserKey) {
    super("ReadPersonAdvisorPermission", null);
    m_personKey = personKey;
    m_advisorUserKey = advisorUserKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public UserKey getAdvisorUserKey() {
    return m_advisorUserKey;
  }
}
