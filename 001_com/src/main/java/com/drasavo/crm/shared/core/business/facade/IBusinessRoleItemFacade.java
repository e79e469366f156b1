package com.drasavo.crm.shared.core.business.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IBusinessRoleItemFacade {
  Object getCustomerKey();

  Uid getRoleUid();

  void setCustomerKey(Object arg);
}
