/*
 * Service contract that searches persons with one bean type serving as both query and result. It
 * also handles a change to one form field, named by its holder class, and returns updated form
 * data.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessSearchPersonProcessService extends IService {
  ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData0, Class<? extends IHolder<?>> changedField) throws ProcessingException;
}
