/*
 * Lists what a logged-in user's session exposes: the user's keys, partition, language, location,
 * currency, CTI service and internal phone number. Some values are only read through this
 * interface, while others can also be set.
 */
package com.drasavo.crm.shared.core.common.session;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Session of a logged in user.
 */
public interface ICoreSession {

  Uid getDefaultPartitionUid();

  void setDefaultPartitionUid(Uid uid);

  Uid getCtiServiceUid();

  void setCtiServiceUid(Uid newValue);

  /**
   * Location and language have only getters here; the interface offers no way to change them.
   */
  Uid getLocationUid();

  String getCurrencyText();

  void setCurrencyText(String newValue);

  Uid getLanguageUid();

  void setInternalPhoneNo(String newValue);

  EmployeeKey getEmployeeKey();

  void setEmployeeKey(EmployeeKey employeeKey);

  UserKey getUserKey();

  PersonKey getUserPersonKey();

  String getInternalPhoneNo();
}
