/*
 * Read-only view of permission search criteria: a user key, a role and a permission name.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IPermissionSearchObjectFacade {
  UserKey getUser();

  String getRole();

  String getPermissionName();
}
