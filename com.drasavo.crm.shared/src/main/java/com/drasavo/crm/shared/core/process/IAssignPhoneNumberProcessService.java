/*
 * Service contract that loads form data for a phone number assignment from an
 * AssignPhoneNumberFormParam and reports failures as ProcessingException.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAssignPhoneNumberProcessService extends IService {
  AbstractFormData load(AssignPhoneNumberFormParam param) throws ProcessingException;
}
