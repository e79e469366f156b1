/*
 * Implements the shared process service interface by passing each person search and each field
 * change of the search form to the registered base service, which does all the querying and form
 * filling.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.process.IProcessSearchPersonProcessService;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessSearchPersonProcessService extends AbstractService implements IProcessSearchPersonProcessService {

  @Override
  public ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException {
    // The base service is looked up on every call, so a replacement registered under that
    // interface takes effect without changing this class.
    return SERVICES.getService(IProcessSearchPersonBaseService.class).searchPerson(searchBean);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData0, Class<? extends IHolder<?>> changedField) throws ProcessingException {
    return SERVICES.getService(IProcessSearchPersonBaseService.class).handleFieldChange(formData0, changedField);
  }
}
