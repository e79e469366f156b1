/*
 * Declares load and store for company type form data and a remove that takes keys.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyTypeProcessService extends IService {

  CompanyTypeFormData load(CompanyTypeFormData formData) throws ProcessingException;

  CompanyTypeFormData store(CompanyTypeFormData formData) throws ProcessingException;

  /**
   * The three key parts come in separate arrays whose lengths the types do not link.
   */
  int remove(Long[] parentCnrs, Long[] companyTypeCnrs, Long[] roleCnrs) throws ProcessingException;

}
