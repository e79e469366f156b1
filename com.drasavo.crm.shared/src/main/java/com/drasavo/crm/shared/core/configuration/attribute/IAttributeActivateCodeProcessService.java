/*
 * Remote service contract for the attribute activate code form. load turns the form param into
 * form data, and store takes the edited form data back and returns form data.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the attribute activate code process (implemented by AttributeActivateCodeProcessService).
 */
public interface IAttributeActivateCodeProcessService extends IService {
  AbstractFormData load(AttributeActivateCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
