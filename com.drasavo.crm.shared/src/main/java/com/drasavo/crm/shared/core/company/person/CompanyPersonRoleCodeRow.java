package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeRow;

/**
 * A company person role code row with its display-name flag.
 */
public class CompanyPersonRoleCodeRow extends DependentCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Read by the CompanyPersonRoleCode constructor. Defaults to false.
   */
  private boolean m_useInDisplayName;

  public boolean isUseInDisplayName() {
    return m_useInDisplayName;
  }

  public void setUseInDisplayName(boolean useInDisplayName) {
    m_useInDisplayName = useInDisplayName;
  }
}
