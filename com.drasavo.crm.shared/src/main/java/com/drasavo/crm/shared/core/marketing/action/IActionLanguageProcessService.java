/*
 * Service contract for the action language form, with only a prepare step for creating.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IActionLanguageProcessService extends IService {
  AbstractFormData prepareCreate(ActionLanguageFormParam param) throws ProcessingException;
}
