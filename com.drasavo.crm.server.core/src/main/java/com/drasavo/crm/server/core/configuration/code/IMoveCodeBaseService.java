/*
 * Declares a server service with two operations: load, which takes a MoveCodeFormParam search and
 * a form data object, and store, which takes form data. Both may throw ProcessingException.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMoveCodeBaseService extends IServerService {

  void load(MoveCodeFormParam search, AbstractFormData data) throws ProcessingException;

  void store(AbstractFormData data) throws ProcessingException;
}
