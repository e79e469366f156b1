/*
 * Server service contract that fills an AbstractFormData from a GeneralChangeFormParam in load and
 * saves such form data in store. Both methods may throw ProcessingException.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.user.GeneralChangeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IGeneralChangeBaseService extends IServerService {

  void store(AbstractFormData fd) throws ProcessingException;

  void load(GeneralChangeFormParam param, AbstractFormData fd) throws ProcessingException;

}
