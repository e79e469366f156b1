/*
 * Declares the server operations behind a company-to-company relation form: prepareCreate and load
 * fill an AbstractFormData from a CompanyCompanyRelationFormParam, store persists form data, and
 * remove takes any number of relation keys and returns an int.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyCompanyRelationBaseService extends IServerService {

  public void prepareCreate(CompanyCompanyRelationFormParam formParam, AbstractFormData formData);

  public void load(CompanyCompanyRelationFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void store(AbstractFormData formData) throws ProcessingException;

  public int remove(CompanyCompanyKey... companyCompanyKey);

}
