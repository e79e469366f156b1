/*
 * Server entry point of the customer form. It creates form data through the domain registry and
 * delegates reading and writing to the customer service base service. store returns new, empty
 * form data and not the object it saved.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.CustomerServiceFormData;
import com.drasavo.crm.shared.core.process.CustomerServiceFormParam;
import com.drasavo.crm.shared.core.process.ICustomerServiceProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomerServiceProcessService extends AbstractService implements ICustomerServiceProcessService {

  @Override
  public AbstractFormData load(CustomerServiceFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CustomerServiceFormData.class);
    SERVICES.getService(ICustomerServiceBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    CustomerServiceFormData customerFormData = (CustomerServiceFormData) formData;
    SERVICES.getService(ICustomerServiceBaseService.class).store(customerFormData);
    // Callers get a fresh form data object, so any values changed during storing are not returned.
    return DomainRegistry.newFormData(CustomerServiceFormData.class);
  }

}
