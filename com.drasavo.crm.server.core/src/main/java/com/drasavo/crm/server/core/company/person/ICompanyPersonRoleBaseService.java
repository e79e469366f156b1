/*
 * Declares the server service that loads, stores and removes company-person links and gives the
 * default role for new links of a company.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyPersonRoleBaseService extends IServerService {

  /**
   * Fills the given form data for the link described by the form parameter.
   */
  void load(CompanyPersonRoleFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes any number of composite keys, including none, and returns an int.
   */
  int remove(CompanyPersonKey... keys) throws ProcessingException;

  /**
   * Gibt die Default-Rolle für eine Firma-Person-Relation zurück.
   *
   * @param companyKey
   * @return Uid
   * @throws ProcessingException
   */
  Uid getCompanyPersonDefaultRole(CompanyKey companyKey) throws ProcessingException;
}
