package com.drasavo.crm.shared.core.person.facade;

public interface IPersonCompanyItemFacade {
  Object getCompanyKey();

  Object getRoleUid();

  IPersonCompanyItemFacade addItem();

  IPersonCompanyItemFacade[] getItems();

  void setRoleUid(Object o);
}
