/*
 * Declares a single server operation that fills an AbstractFormData for a company duplicate form
 * from a CompanyDuplicateFormParam.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyDuplicateBaseService extends IServerService {

	void load(CompanyDuplicateFormParam formParam, AbstractFormData formData) throws ProcessingException;
}
