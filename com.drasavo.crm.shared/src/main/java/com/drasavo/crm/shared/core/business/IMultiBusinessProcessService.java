/*
 * Load builds form data from a MultiBusinessFormParam that holds an array of BusinessKey values;
 * store takes the edited form data back as plain AbstractFormData.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMultiBusinessProcessService extends IService {
  AbstractFormData load(MultiBusinessFormParam input) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;
}
