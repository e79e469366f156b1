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

  Object getPositionDescription();

  Object getSalutationUid();

  Object getTitle();

  void setFirstName(String arg0);

  void setName(String arg0);

  void setPersonKey(PersonKey arg0);

  void setSalutationUid(Uid arg0);
}
