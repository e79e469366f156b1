/*
 * Service contract for the activate code form: load builds form data from the parameter, and store
 * saves the edited form data and returns form data.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the activate code process (implemented by ActivateCodeProcessService).
 */
public interface IActivateCodeProcessService extends IService {
  AbstractFormData load(ActivateCodeFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
