/*
 * Declares the server service for the role codes themselves: a prepare-then-create pair for new
 * roles and a load-then-store pair for existing ones.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyPersonRoleCodeBaseService extends IServerService {

  /**
   * Fills form data with start values before create is called with the completed data.
   */
  void prepareCreate(CompanyPersonRoleCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(CompanyPersonRoleCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
