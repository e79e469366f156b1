/*
 * Form data of a currency code: adds to the general code form data a base currency uid, an
 * exchange rate and a currency date, each looked up by class in the form data. The rate is a
 * BigDecimal, so decimal values are held exactly rather than as a binary double.
 */
package com.drasavo.crm.shared.core.configuration.code;

import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Currency code form data.
 */
public class CurrencyCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public BaseCurrency getBaseCurrency() {
    return getFieldByClass(BaseCurrency.class);
  }

  public ExchangeRate getExchangeRate() {
    return getFieldByClass(ExchangeRate.class);
  }

  public CurrencyDate getCurrencyDate() {
    return getFieldByClass(CurrencyDate.class);
  }

  public class BaseCurrency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class ExchangeRate extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public class CurrencyDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
