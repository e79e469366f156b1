/*
 * Domain-key lookup call served by IPersonLookupService, carrying two extra options as plain
 * properties.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyLookupCall;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class PersonLookupCall extends AbstractDomainKeyLookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonLookupService.class;
  }

  /**
   * Null by default. The array is stored by reference, so changes to its elements after setting
   * are seen through the call.
   */
  private PersonKey[] m_ignorePersonKeys;

  public PersonKey[] getIgnorePersonKeys() {
    return m_ignorePersonKeys;
  }

  public void setIgnorePersonKeys(PersonKey[] ignorePersonKeys) {
    m_ignorePersonKeys = ignorePersonKeys;
  }

  /**
   * Primitive flag that defaults to false when not set.
   */
  private boolean m_showLastFirstNameOnly;

  public boolean isShowLastFirstNameOnly() {
    return m_showLastFirstNameOnly;
  }

  public void setShowLastFirstNameOnly(boolean showLastFirstNameOnly) {
    m_showLastFirstNameOnly = showLastFirstNameOnly;
  }
}
