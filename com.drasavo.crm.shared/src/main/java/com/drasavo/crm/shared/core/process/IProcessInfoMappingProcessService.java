/*
 * Service contract that loads process info mapping form data from a ProcessInfoMappingFormParam
 * and stores form data; both calls return form data.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessInfoMappingProcessService extends IService {

  AbstractFormData load(ProcessInfoMappingFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;
}
