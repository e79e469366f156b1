/*
 * Declares form-data create, prepareCreate, load and store for company passwords, plus direct read
 * and delete calls keyed by company number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyPasswordProcessService extends IService {

  CompanyPasswordFormData create(CompanyPasswordFormData formData) throws ProcessingException;

  CompanyPasswordFormData load(CompanyPasswordFormData formData) throws ProcessingException;

  CompanyPasswordFormData prepareCreate(CompanyPasswordFormData formData) throws ProcessingException;

  CompanyPasswordFormData store(CompanyPasswordFormData formData) throws ProcessingException;

  /**
   * getPassword and deletePassword take a primitive long, so a null Long throws
   * NullPointerException during unboxing at the call site.
   */
  String getPassword(long companyNr) throws ProcessingException;

  int deletePassword(long companyNr) throws ProcessingException;

}
