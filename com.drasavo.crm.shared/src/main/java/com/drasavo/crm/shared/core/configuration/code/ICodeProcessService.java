/*
 * Service contract for the general code form: prepareCreate and create serve a new code, while
 * load and store edit an existing one. The calls take either a CodeFormParam or generic form data.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the code process (implemented by CodeProcessService).
 */
public interface ICodeProcessService extends IService {
  AbstractFormData prepareCreate(CodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
