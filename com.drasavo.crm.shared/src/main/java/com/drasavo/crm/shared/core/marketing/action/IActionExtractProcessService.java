/*
 * Service contract for taking control and challenger groups out of an action.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IActionExtractProcessService extends IService {
  /**
   * Prepare calls take an action key and return form data, and the matching create calls take form
   * data back.
   */
  AbstractFormData prepareCreateControlGroup(ActionKey actionKey) throws ProcessingException;

  AbstractFormData createControlGroup(AbstractFormData formData) throws ProcessingException;

  AbstractFormData prepareCreateChallengerGroup(ActionKey actionKey) throws ProcessingException;

  AbstractFormData createChallengerGroup(AbstractFormData formData) throws ProcessingException;

  /**
   * Recomputes the form data after the field given by fieldClass has changed.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> fieldClass) throws ProcessingException;
}
