/*
 * Service for company form data and single-company operations. Form data flows in and out of
 * prepareCreate, create, load and store. The remaining methods act on one CompanyKey, returning
 * flags, an email, a type Uid or the name strings, or adding the company to the current partition.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

public interface ICompanyProcessService extends IService {
  AbstractFormData prepareCreate(CompanyFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(CompanyFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Receives the whole form data plus the class of the field that changed, and answers with form
   * data.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  boolean setCompanyInactive(CompanyKey companyKey) throws ProcessingException;

  boolean setMailingDisabledFlag(CompanyKey companyKey) throws ProcessingException;

  String getEmail(CompanyKey companyKey) throws ProcessingException;

  void addCompanyToCurrentPartition(CompanyKey key) throws ProcessingException;

  Uid getCompanyTypeUid(CompanyKey companyKey) throws ProcessingException;

  String[] getCompanyNames(CompanyKey companyKey) throws ProcessingException;
}
