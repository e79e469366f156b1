/*
 * Contract for reading and writing a person's core data: key, names, title, salutation Uid and
 * position text. It also exposes nested facades for addresses, advisors and company links.
 */
package com.drasavo.crm.shared.core.person.facade;

import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.advisor.facade.IAdvisorItemsFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public interface IPersonObjectFacade {
  IAddressItemsFacade getAddressItems();

  IAdvisorItemsFacade getAdvisorItems();

  /**
   * Company keys and the nested facades have getters only, so callers change them through the
   * returned facades rather than by replacing them here.
   */
  CompanyKey[] getCompanyKeys();

  String getFirstName();

  String getName();

  IPersonCompanyItemFacade getPersonCompanyItems();

  PersonKey getPersonKey();

  String getPositionDescription();

  Uid getSalutationUid();

  String getTitle();

  void setFirstName(String firstName);

  void setName(String name);

  void setPersonKey(PersonKey personKey);

  void setSalutationUid(Uid salutationUid);

  void setTitle(String title);

  void setPositionDescription(String positionDescription);
}
