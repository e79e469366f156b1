package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for company types.
 */
public interface ICompanyTypeProcessService extends IService {

  CompanyTypeFormData load(CompanyTypeFormData formData) throws ProcessingException;

  CompanyTypeFormData store(CompanyTypeFormData formData) throws ProcessingException;

  /**
   * The three arrays are parallel, so index i of each names one entry; they must be the same
   * length.
   */
  int remove(Long[] parentCnrs, Long[] companyTypeCnrs, Long[] roleCnrs) throws ProcessingException;

}
