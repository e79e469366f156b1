/*
 * Exposes the info mapping form to callers and hands the actual work to the info mapping base
 * service. load creates empty form data and lets the base service fill it. store first requires
 * update permission on the info key, then returns the same form data object, so any error message
 * the base service sets on it reaches the caller.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.IProcessInfoMappingProcessService;
import com.drasavo.crm.shared.core.process.ProcessInfoMappingFormData;
import com.drasavo.crm.shared.core.process.ProcessInfoMappingFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessInfoMappingProcessService extends AbstractService implements IProcessInfoMappingProcessService {

  public AbstractFormData load(ProcessInfoMappingFormParam param) throws ProcessingException {
    ProcessInfoMappingFormData formData = DomainRegistry.newFormData(ProcessInfoMappingFormData.class);
    SERVICES.getService(IProcessInfoMappingBaseService.class).load(param, formData);
    return formData;
  }

  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    ProcessInfoMappingFormData formData = (ProcessInfoMappingFormData) formData0;
    // Checked here rather than in the base store, which only reads and writes the mapping rows.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getInfo().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IProcessInfoMappingBaseService.class).store(formData);
    return formData;
  }

}
