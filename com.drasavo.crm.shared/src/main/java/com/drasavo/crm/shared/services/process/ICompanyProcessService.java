/*
 * Declares the company service: prepareCreate, create, load and store of CompanyFormData; separate
 * store and load calls for single parts of the form; and lookups to an address string, candidate
 * keys, a report or a client id.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.core.company.CompanyFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyProcessService extends IService {

  String getCompanyAddressFormatted(CompanyFormData formData) throws ProcessingException;

  CompanyFormData prepareCreate(CompanyFormData formData) throws ProcessingException;

  CompanyFormData create(CompanyFormData formData) throws ProcessingException;

  CompanyFormData load(CompanyFormData formData) throws ProcessingException;

  CompanyFormData store(CompanyFormData formData) throws ProcessingException;

  CompanyFormData storeGwgField(CompanyFormData formData) throws ProcessingException;

  Long existIssCompany(CompanyFormData formData) throws ProcessingException;

  Long[] getCompanyDoublettesCandidates(CompanyFormData formData) throws ProcessingException;

  /**
   * report takes only a company number and returns CompanyReportData, so it needs no loaded form.
   */
  CompanyReportData report(Long companyNr) throws ProcessingException;

  String getClientId(Long companyNr) throws ProcessingException;

  CompanyFormData loadGlobalLimit(CompanyFormData formData) throws ProcessingException;

}
