package com.drasavo.crm.shared.core.person.facade;

import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.advisor.facade.IAdvisorItemsFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public interface IPersonObjectFacade {
  IAddressItemsFacade getAddressItems();

  IAdvisorItemsFacade getAdvisorItems();

  CompanyKey[] getCompanyKeys();

  String getFirstName();

  Object getName();

  IPersonCompanyItemFacade getPersonCompanyItems();

  PersonKey getPersonKey();

  String getPositionDescription();

  Uid getSalutationUid();

  Object getTitle();

  void setFirstName(String firstName);

  void setName(Object name);

  void setPersonKey(PersonKey personKey);

  void setSalutationUid(Uid salutationUid);
}
