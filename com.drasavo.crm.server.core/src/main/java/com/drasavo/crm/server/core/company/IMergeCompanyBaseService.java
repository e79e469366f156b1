/*
 * Declares the server side of a company merge form. load fills an AbstractFormData from a
 * MergeCompanyFormParam, and store takes that form data back.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.MergeCompanyFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMergeCompanyBaseService extends IServerService {

	void store(AbstractFormData formData) throws ProcessingException;

	void load(MergeCompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;
}
