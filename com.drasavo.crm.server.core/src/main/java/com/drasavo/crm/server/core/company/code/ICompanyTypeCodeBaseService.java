/*
 * Defines the server-internal contract for company type code data, where each method fills or
 * writes a form data supplied by the caller. CompanyTypeCodeBaseService checks no permissions, so
 * callers such as the process service check rights first.
 */
package com.drasavo.crm.server.core.company.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyTypeCodeBaseService extends IServerService {

  void prepareCreate(CompanyTypeCodeFormParam param, AbstractFormData data) throws ProcessingException;

  void create(AbstractFormData data) throws ProcessingException;

  void load(CompanyTypeCodeFormParam param, AbstractFormData data) throws ProcessingException;

  void store(AbstractFormData data) throws ProcessingException;
}
