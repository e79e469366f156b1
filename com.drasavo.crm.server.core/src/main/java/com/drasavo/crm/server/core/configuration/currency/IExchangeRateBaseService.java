package com.drasavo.crm.server.core.configuration.currency;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormParam;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Alongside the form methods, this service looks up rates. The rate depends on both currency and
 * date.
 */
public interface IExchangeRateBaseService extends IServerService {

  /**
   * Like the other form methods, this one works on the passed form data and reports failures only
   * as ProcessingException.
   */
  void prepareCreate(ExchangeRateFormParam input, AbstractFormData in) throws ProcessingException;

  void create(AbstractFormData in) throws ProcessingException;

  void load(ExchangeRateFormParam input, AbstractFormData in) throws ProcessingException;

  void store(AbstractFormData in) throws ProcessingException;

  /**
   * Ensures the exchange date field is set for the given currency field.
   */
  void ensureExchangeDate(AbstractValueFieldData<Uid> currency, AbstractValueFieldData<Date> exchangeDate) throws ProcessingException;

  /**
   * Returns the exchange rate of the given currency at the given date.
   */
  BigDecimal getExchangeRate(Uid uid, Date date) throws ProcessingException;

}
