/*
 * Lookup call for the persons offered when picking a user, answered by
 * IPersonForUserLookupService. It carries a user type Uid and a flag for last-first name display,
 * which the service can read from the call.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonForUserLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private Uid m_userTypeUid;
  /**
   * A plain boolean, so the flag is false until setShowLastFirstNameOnly is called.
   */
  private boolean m_showLastFirstNameOnly;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonForUserLookupService.class;
  }

  public Uid getUserTypeUid() {
    return m_userTypeUid;
  }

  public void setUserTypeUid(Uid userTypeUid) {
    m_userTypeUid = userTypeUid;
  }

  public boolean isShowLastFirstNameOnly() {
    return m_showLastFirstNameOnly;
  }

  public void setShowLastFirstNameOnly(boolean showLastFirstNameOnly) {
    m_showLastFirstNameOnly = showLastFirstNameOnly;
  }
}
