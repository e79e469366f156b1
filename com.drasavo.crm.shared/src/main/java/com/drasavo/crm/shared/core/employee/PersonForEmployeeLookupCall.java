/*
 * Lookup call routed to IPersonForEmployeeLookupService that carries two flags, ignoreEmployees
 * and showLastFirstNameOnly, both false until set; how they are applied is left to the service
 * implementation.
 */
package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonForEmployeeLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Stored on the call, which is serializable, so the flags travel with it to the service.
   */
  private boolean m_ignoreEmployees;
  private boolean m_showLastFirstNameOnly;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonForEmployeeLookupService.class;
  }

  public boolean isIgnoreEmployees() {
    return m_ignoreEmployees;
  }

  public void setIgnoreEmployees(boolean ignoreEmployees) {
    m_ignoreEmployees = ignoreEmployees;
  }

  public boolean isShowLastFirstNameOnly() {
    return m_showLastFirstNameOnly;
  }

  public void setShowLastFirstNameOnly(boolean showLastFirstNameOnly) {
    m_showLastFirstNameOnly = showLastFirstNameOnly;
  }
}
