/*
 * Server service contract for the process person search: it reacts to form field changes and runs
 * the search itself.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IProcessSearchPersonBaseService extends IServerService {

  /**
   * fieldId names the holder class of the changed field. The method returns the updated form data.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends IHolder<?>> fieldId) throws ProcessingException;

  /**
   * Takes a search bean and returns a bean of the same type.
   */
  ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException;

}
