/*
 * Service contract for the global text form lifecycle: prepareCreate and load take a
 * GlobalTextFormParam, create and store take and return form data, and remove takes any number of
 * text keys and returns an int.
 */
package com.drasavo.crm.shared.core.configuration.text;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the global text process (implemented by GlobalTextProcessService).
 */
public interface IGlobalTextProcessService extends IService {
  AbstractFormData prepareCreate(GlobalTextFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData load(GlobalTextFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  int remove(GlobalTextKey... keys) throws ProcessingException;
}
