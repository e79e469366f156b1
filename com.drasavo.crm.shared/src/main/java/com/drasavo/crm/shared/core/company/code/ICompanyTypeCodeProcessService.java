/*
 * Service contract for company type codes. It covers form data create, load, prepare and store
 * operations, and loading all company type rows as a typed list.
 */
package com.drasavo.crm.shared.core.company.code;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICompanyTypeCodeProcessService extends IService {
  /**
   * Create and store take and return the generic form data type, so callers cast to the company
   * type form data.
   */
  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData load(CompanyTypeCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  <T extends CompanyTypeCodeRow> List<T> loadCompanyTypeCodes(Class<T> codeRowType) throws ProcessingException;

  /**
   * Returns form data prefilled for a new company type, given the parameter.
   */
  AbstractFormData prepareCreate(CompanyTypeCodeFormParam param) throws ProcessingException;
}
