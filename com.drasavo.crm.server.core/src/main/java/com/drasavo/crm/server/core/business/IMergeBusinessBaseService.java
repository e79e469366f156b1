/*
 * Server service contract for the business merge form: load fills form data from a
 * MergeBusinessFormParam, and store takes the form data back; both may throw ProcessingException.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.MergeBusinessFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMergeBusinessBaseService extends IServerService {

  void store(AbstractFormData formData) throws ProcessingException;

  void load(MergeBusinessFormParam param, AbstractFormData formData) throws ProcessingException;

}
