package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.advisor.facade.IAdvisorItemsFacade;

public interface ICompanyObjectFacade {
  IAddressItemsFacade getAddressItems();

  IAdvisorItemsFacade getAdvisorItems();

  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);
}
