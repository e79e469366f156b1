/*
 * Service contract for the marketing promotional item code form: prepareCreate and create serve a
 * new code, load and store an existing one.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the marketing promotional item code process (implemented by MarketingPromotionalItemCodeProcessService).
 */
public interface IMarketingPromotionalItemCodeProcessService extends IService {
  /**
   * The parameter type is specific to this form, while create and store accept any
   * AbstractFormData.
   */
  AbstractFormData prepareCreate(MarketingPromotionalItemCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(MarketingPromotionalItemCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
