/*
 * Server service contract for activating codes: load fills the given form data from the param, and
 * store saves it under the given processing instructions.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IActivateCodeBaseService extends IServerService {

  void load(ActivateCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException;
}
