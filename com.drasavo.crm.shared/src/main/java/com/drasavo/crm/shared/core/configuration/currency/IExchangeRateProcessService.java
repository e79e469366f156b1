/*
 * Service contract behind the exchange rate form: prepareCreate or load yields form data, and
 * create or store takes the edited form data back and returns form data in turn. getExchangeRate
 * answers a single rate for a currency on a date without going through a form.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the exchange rate process (implemented by ExchangeRateProcessService).
 */
public interface IExchangeRateProcessService extends IService {
  AbstractFormData prepareCreate(ExchangeRateFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData load(ExchangeRateFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;

  BigDecimal getExchangeRate(Uid currencyUid, Date exchangeDate) throws ProcessingException;
}
