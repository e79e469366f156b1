package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for company passwords.
 */
public interface ICompanyPasswordProcessService extends IService {

  CompanyPasswordFormData create(CompanyPasswordFormData formData) throws ProcessingException;

  CompanyPasswordFormData load(CompanyPasswordFormData formData) throws ProcessingException;

  CompanyPasswordFormData prepareCreate(CompanyPasswordFormData formData) throws ProcessingException;

  CompanyPasswordFormData store(CompanyPasswordFormData formData) throws ProcessingException;

  /**
   * companyNr is a primitive long, so null cannot be passed here.
   */
  String getPassword(long companyNr) throws ProcessingException;

  /**
   * Returns an int count.
   */
  int deletePassword(long companyNr) throws ProcessingException;

}
