/*
 * Load and store pair for a target group type code: load builds form data from an
 * ActionTargetGroupTypeCodeFormParam, and store takes form data and returns form data.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IActionTargetGroupTypeCodeProcessService extends IService {
  AbstractFormData load(ActionTargetGroupTypeCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;
}
