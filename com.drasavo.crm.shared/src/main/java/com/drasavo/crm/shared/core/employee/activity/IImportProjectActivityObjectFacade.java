/*
 * Single-method contract for receiving an activity group Uid; what is done with it is left to
 * implementations.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IImportProjectActivityObjectFacade {
  void setActivityGroupUid(Uid activityGroupUid);
}
