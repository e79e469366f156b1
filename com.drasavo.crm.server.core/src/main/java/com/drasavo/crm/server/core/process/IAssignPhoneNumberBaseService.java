/*
 * Declares the server service that fills a given form data object for the assign-phone-number form
 * from its parameter.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.AssignPhoneNumberFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAssignPhoneNumberBaseService extends IServerService {

  void load(AssignPhoneNumberFormParam param, AbstractFormData formData) throws ProcessingException;
}
