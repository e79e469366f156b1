/*
 * Service contract pairing load, which takes a MoveProjectActivityFormParam, with store, which
 * accepts form data. Both return untyped AbstractFormData and declare ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMoveProjectActivityProcessService extends IService {
  AbstractFormData load(MoveProjectActivityFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;
}
