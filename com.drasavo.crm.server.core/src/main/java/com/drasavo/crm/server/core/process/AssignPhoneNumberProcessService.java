/*
 * Server entry point for loading the assign-phone-number form. It creates empty form data through
 * the domain registry and has the base service fill it.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.AssignPhoneNumberFormData;
import com.drasavo.crm.shared.core.process.AssignPhoneNumberFormParam;
import com.drasavo.crm.shared.core.process.IAssignPhoneNumberProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AssignPhoneNumberProcessService extends AbstractService implements IAssignPhoneNumberProcessService {

  @Override
  public AbstractFormData load(AssignPhoneNumberFormParam param) throws ProcessingException {
    AssignPhoneNumberFormData formData = DomainRegistry.newFormData(AssignPhoneNumberFormData.class);
    // The base service fills formData in place, so the same object is returned.
    SERVICES.getService(IAssignPhoneNumberBaseService.class).load(param, formData);
    return formData;
  }
}
