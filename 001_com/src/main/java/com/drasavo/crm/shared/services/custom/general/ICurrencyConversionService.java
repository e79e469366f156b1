package com.drasavo.crm.shared.services.custom.general;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

import java.util.Date;

/**
 * Currency conversion service for Double amounts.
 */
public interface ICurrencyConversionService extends IService {
  public Double convertValueToBaseCurrency(Double value, String currencyId) throws ProcessingException;

  public Double convertValueFromBaseCurrency(Double value, String currencyId) throws ProcessingException;

  public Double getExchangeRateWithVampirId(String fdiCurrencyCode) throws ProcessingException;

  /**
   * Converts between two currencies given by id.
   */
  public Double convert(Double value, String currencyIdFrom, String currencyIdTo) throws ProcessingException;

  /**
   * Same as the two-argument form, but uses the rate for the given date.
   */
  public Double convertValueToBaseCurrency(Double value, String currencyId, Date date) throws ProcessingException;
}
