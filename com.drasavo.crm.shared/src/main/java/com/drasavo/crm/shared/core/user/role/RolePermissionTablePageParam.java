/*
 * A serializable parameter for the role permission table page that names a single role by its uid,
 * which may be null.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class RolePermissionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }
}
