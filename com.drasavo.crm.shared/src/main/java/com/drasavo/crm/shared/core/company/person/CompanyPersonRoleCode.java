/*
 * A role code that also records whether the role is used in a display name. The flag is copied
 * from the row only when the row is a CompanyPersonRoleCodeRow. For any other row it stays false
 * until set.
 */
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

public class CompanyPersonRoleCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public CompanyPersonRoleCode(CoreCodeRow row) {
    super(row);
    if (row instanceof CompanyPersonRoleCodeRow) {
      CompanyPersonRoleCodeRow r = (CompanyPersonRoleCodeRow) row;
      m_useInDisplayName = r.isUseInDisplayName();
    }
  }

  private boolean m_useInDisplayName;

  public boolean isUseInDisplayName() {
    return m_useInDisplayName;
  }

  public void setUseInDisplayName(boolean useInDisplayName) {
    m_useInDisplayName = useInDisplayName;
  }
}
