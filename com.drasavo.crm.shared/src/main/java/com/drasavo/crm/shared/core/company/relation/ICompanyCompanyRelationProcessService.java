/*
 * Service contract for creating, loading, storing and removing company-to-company relations.
 * Loading and preparing take CompanyCompanyRelationFormParam, storing passes form data in and out,
 * and remove takes any number of relation keys.
 */
package com.drasavo.crm.shared.core.company.relation;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICompanyCompanyRelationProcessService extends IService {
  AbstractFormData prepareCreate(CompanyCompanyRelationFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(CompanyCompanyRelationFormParam param) throws ProcessingException;

  int remove(CompanyCompanyKey... keys) throws ProcessingException;
}
