package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonLookupService.class;
  }

  private PersonKey[] m_ignorePersonKeys;

  public PersonKey[] getIgnorePersonKeys() {
    return m_ignorePersonKeys;
  }

  public void setIgnorePersonKeys(PersonKey[] ignorePersonKeys) {
    m_ignorePersonKeys = ignorePersonKeys;
  }

  private boolean m_showLastFirstNameOnly;

  public boolean isShowLastFirstNameOnly() {
    return m_showLastFirstNameOnly;
  }

  public void setShowLastFirstNameOnly(boolean showLastFirstNameOnly) {
    m_showLastFirstNameOnly = showLastFirstNameOnly;
  }
}
