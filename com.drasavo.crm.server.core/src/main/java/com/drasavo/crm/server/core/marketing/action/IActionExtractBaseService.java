package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ActionExtractFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service Interface to handle ActionExtract
 */
public interface IActionExtractBaseService extends IService {

  /**
   * Triggered on opening of detail form EDIT
   */
  void load(ActionExtractFormParam param, AbstractFormData formData) throws ProcessingException;

}
