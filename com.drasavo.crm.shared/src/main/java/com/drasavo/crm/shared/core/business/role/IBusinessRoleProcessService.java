/*
 * Service contract for business role forms: it loads by BusinessRoleFormParam, stores form data,
 * reworks form data after a given field changes, and removes roles.
 */
package com.drasavo.crm.shared.core.business.role;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBusinessRoleProcessService extends IService {
  AbstractFormData load(BusinessRoleFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  /**
   * Takes its params as varargs, so several business roles can be named in one call.
   */
  int remove(BusinessRoleFormParam... formDataArray) throws ProcessingException;
}
