/*
 * Service contract for the currency code form, with the same four calls as the general code
 * service but taking CurrencyCodeFormParam. Form data passes in and out as the generic
 * AbstractFormData type.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the currency code process (implemented by CurrencyCodeProcessService).
 */
public interface ICurrencyCodeProcessService extends IService {
  AbstractFormData prepareCreate(CurrencyCodeFormParam data) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CurrencyCodeFormParam data) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
