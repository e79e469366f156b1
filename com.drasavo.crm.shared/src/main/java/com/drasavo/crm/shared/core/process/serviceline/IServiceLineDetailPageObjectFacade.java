/*
 * Setter-based interface for filling a service line detail page with the key, short name, company,
 * country, business, representative, role, employees HTML, document text, three box-empty flags
 * and the entry-communication and case counts. Each setter name matches a field of
 * ServiceLineDetailPageFormData; setCountryUid corresponds to that class's Location field, which
 * it also exposes as getCountry.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;

public interface IServiceLineDetailPageObjectFacade {
  void setShortName(String arg);

  void setCompanyKey(CompanyKey companyKey);

  void setCountryUid(Uid uid);

  ServiceLineKey getServiceLineKey();

  void setPersonRoleBoxEmpty(boolean arg);

  void setRole(String arg);

  void setEmployeesBoxEmpty(boolean arg);

  void setEmployeesHtml(String arg);

  void setDocumentsBoxEmpty(boolean arg);

  void setDocument(String arg);

  void setServiceLineKey(ServiceLineKey serviceLineKey);

  void setNrOfOpenEntryCommunications(Long arg);

  void setNrOfOpenCases(Long arg);

  void setNrCasesInWork(Long arg);

  void setNrCasesOverdue(Long arg);

  void setNrCasesEscalation(Long arg);

  void setBusinessKey(BusinessKey businessKey);

  void setServiceLineRepresentativePersonKey(PersonKey personKey);
}
