/*
 * Provides the entry points for the activate-code form. They create new form data through
 * DomainRegistry and pass the work to IActivateCodeBaseService, skipping that call when no code
 * uids are given.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.IActivateCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActivateCodeProcessService extends AbstractService implements IActivateCodeProcessService {

  @Override
  public AbstractFormData load(ActivateCodeFormParam formParam) throws ProcessingException {
    Uid[] codeUids = formParam.getCodeUids();
    // A null or empty uid array gives no form data: load returns null.
    if (codeUids == null || codeUids.length == 0) {
      return null;
    }
    ActivateCodeFormData data = DomainRegistry.newFormData(ActivateCodeFormData.class);
    SERVICES.getService(IActivateCodeBaseService.class).load(formParam, data);
    return data;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    ActivateCodeFormData data = (ActivateCodeFormData) formData;
    // Store always returns new, empty form data rather than the input. When there are no codes,
    // the base service is not called.
    AbstractFormData returnFormData = DomainRegistry.newFormData(ActivateCodeFormData.class);

    if (data.getCodeUids() == null || data.getCodeUids().length == 0) {
      return returnFormData;
    }
    // The instructions ask the base service to reload the code types it changed.
    SERVICES.getService(IActivateCodeBaseService.class).store(data, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    return returnFormData;
  }
}
