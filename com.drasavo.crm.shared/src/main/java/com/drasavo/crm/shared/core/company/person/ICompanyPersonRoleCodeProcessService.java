/*
 * Service contract for maintaining company person role codes. Form methods pass AbstractFormData
 * in and out. loadCompanyPersonRoleCodes supplies the rows that CompanyPersonRoleCodeType turns
 * into codes, so its rows carry the display-name flag each code copies.
 */
package com.drasavo.crm.shared.core.company.person;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICompanyPersonRoleCodeProcessService extends IService {
  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(CompanyPersonRoleCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  CompanyPersonRoleCodeRow[] loadCompanyPersonRoleCodes() throws ProcessingException;

  AbstractFormData prepareCreate(CompanyPersonRoleCodeFormParam param) throws ProcessingException;
}
