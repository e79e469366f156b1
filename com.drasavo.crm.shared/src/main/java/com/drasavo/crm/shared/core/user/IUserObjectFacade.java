/*
 * Write-only view of a user object, with one setter per property and no getters. validUntil is
 * typed Object, and the role tree maps each Uid to a list of Uids.
 */
package com.drasavo.crm.shared.core.user;

import java.util.Map;
import java.util.List;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IUserObjectFacade {
  void setPersonKey(PersonKey personKey);

  void setUserType(Uid userType);

  void setUserId(String userId);

  void setLocked(boolean locked);

  void setValidUntil(Object validUntil);

  void setRoleTree(Map<Uid, List<Uid>> roleTree);

  void setDepartment(Uid department);
}
