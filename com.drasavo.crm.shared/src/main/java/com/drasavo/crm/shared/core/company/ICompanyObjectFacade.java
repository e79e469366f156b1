/*
 * Facade for a company object: its key can be read and set, its short name and three name lines
 * set, and its address and advisor item facades reached.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.advisor.facade.IAdvisorItemsFacade;

public interface ICompanyObjectFacade {
  IAddressItemsFacade getAddressItems();

  IAdvisorItemsFacade getAdvisorItems();

  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  void setShortName(String shortName);

  void setName1(String name1);

  void setName2(String name2);

  void setName3(String name3);
}
