/*
 * Service contract that loads customer service form data from a CustomerServiceFormParam and
 * stores form data, then returns the form data that results from the store.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICustomerServiceProcessService extends IService {
  AbstractFormData load(CustomerServiceFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
