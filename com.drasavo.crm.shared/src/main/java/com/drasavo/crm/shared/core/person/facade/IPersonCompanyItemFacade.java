/*
 * Contract for a person's company link with a company key and a role Uid. addItem and getItems
 * return this same interface, so one instance can hold a list of further items.
 */
package com.drasavo.crm.shared.core.person.facade;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IPersonCompanyItemFacade {
  CompanyKey getCompanyKey();

  Uid getRoleUid();

  IPersonCompanyItemFacade addItem();

  IPersonCompanyItemFacade[] getItems();

  void setRoleUid(Uid roleUid);

  void setCompanyKey(CompanyKey companyKey);
}
