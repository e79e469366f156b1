/*
 * Server service contract that loads and stores process info mapping form data.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.ProcessInfoMappingFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IProcessInfoMappingBaseService extends IServerService {

  void load(ProcessInfoMappingFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike load, store declares no checked exception.
   */
  void store(AbstractFormData formData);

}
