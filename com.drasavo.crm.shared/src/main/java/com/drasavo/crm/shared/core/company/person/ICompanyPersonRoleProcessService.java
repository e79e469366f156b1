/*
 * Service contract for loading, storing and removing company person role assignments. remove takes
 * any number of CompanyPersonKey values, including none.
 */
package com.drasavo.crm.shared.core.company.person;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICompanyPersonRoleProcessService extends IService {
  AbstractFormData load(CompanyPersonRoleFormParam param) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(CompanyPersonKey... keys) throws ProcessingException;
}
