/*
 * Declares currency conversions to and from a base currency and between two currency ids, an
 * overload that also takes a Date, and a rate lookup keyed by an fdi currency code.
 */
package com.drasavo.crm.shared.services.custom.general;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;

public interface ICurrencyConversionService extends IService {
  public Double convertValueToBaseCurrency(Double value, String currencyId) throws ProcessingException;

  public Double convertValueFromBaseCurrency(Double value, String currencyId) throws ProcessingException;

  public Double getExchangeRateWithVampirId(String fdiCurrencyCode) throws ProcessingException;

  public Double convert(Double value, String currencyIdFrom, String currencyIdTo) throws ProcessingException;

  public Double convertValueToBaseCurrency(Double value, String currencyId, Date date) throws ProcessingException;
}
