/*
 * Lookup call that getConfiguredService binds to IPersonSelectOnlyUserLookupService, carrying an
 * array of person keys set through setIgnorePersonKeys.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonSelectOnlyUserLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonSelectOnlyUserLookupService.class;
  }

  /**
   * Null until set; the setter keeps the caller's array itself, so later edits to that array show
   * through here.
   */
  private PersonKey[] m_ignorePersonKeys;

  public PersonKey[] getIgnorePersonKeys() {
    return m_ignorePersonKeys;
  }

  public void setIgnorePersonKeys(PersonKey[] ignorePersonKeys) {
    m_ignorePersonKeys = ignorePersonKeys;
  }
}
