/*
 * Declares prepareCreate, load and store for company-to-company relation form data, plus a remove
 * that takes keys.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyCompanyRelationProcessService extends IService {

  CompanyCompanyRelationFormData prepareCreate(CompanyCompanyRelationFormData formData) throws ProcessingException;

  CompanyCompanyRelationFormData load(CompanyCompanyRelationFormData formData) throws ProcessingException;

  CompanyCompanyRelationFormData store(CompanyCompanyRelationFormData formData) throws ProcessingException;

  /**
   * Each of the three key parts comes in its own array, and the types do not require the arrays to
   * be of equal length.
   */
  int remove(Long[] parentCnrs, Long[] companyRelationCnrs, Long[] relationTypeCnrs) throws ProcessingException;

}
