/*
 * Service contract for moving a code: load fills the move form from a MoveCodeFormParam and store
 * saves it, each returning form data.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the move code process (implemented by MoveCodeProcessService).
 */
public interface IMoveCodeProcessService extends IService {
  AbstractFormData load(MoveCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
