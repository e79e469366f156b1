/*
 * Declares password handling for insurance companies: form-data calls for prepareCreate, load,
 * store, create and isPasswordDefined, and calls keyed only by the insurance company number for
 * activation, deactivation, reading and deleting the password.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IInsuranceCompanyPasswordProcessService extends IService {

  InsuranceCompanyPasswordFormData prepareCreate(InsuranceCompanyPasswordFormData formData) throws ProcessingException;
  
  InsuranceCompanyPasswordFormData load(InsuranceCompanyPasswordFormData formData) throws ProcessingException;

  InsuranceCompanyPasswordFormData store(InsuranceCompanyPasswordFormData formData) throws ProcessingException;
  
  InsuranceCompanyPasswordFormData create(InsuranceCompanyPasswordFormData formData) throws ProcessingException;
  
  boolean isPasswordDefined(InsuranceCompanyPasswordFormData formData) throws ProcessingException;
  
  /**
   * Takes a Long insurance company number rather than form data, like deactivate, getPassword and
   * deletePassword.
   */
  void activate(Long insuranceCompanyNr) throws ProcessingException;
  
  void deactivate(Long insuranceCompanyNr) throws ProcessingException;

  /**
   * retrieve password in plain text format

   * @param insuranceCompanyNr
   * @return
   * @throws ProcessingException
   */
  String getPassword(Long insuranceCompanyNr) throws ProcessingException;

  void deletePassword(Long insuranceCompanyNr) throws ProcessingException;
}
