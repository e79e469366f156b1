/*
 * Service contract that loads form data from a GeneralChangeFormParam and stores form data. Both
 * methods return form data and throw ProcessingException on failure.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IGeneralChangeProcessService extends IService {
  AbstractFormData load(GeneralChangeFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
