/*
 * Declares a Scout service for exchange rates, with prepareCreate and create for new records and
 * load and store for existing ones, each passing form data in and out.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IExchangeRateProcessService extends IService {

  ExchangeRateFormData prepareCreate(ExchangeRateFormData formData) throws ProcessingException;

  ExchangeRateFormData create(ExchangeRateFormData formData) throws ProcessingException;

  ExchangeRateFormData load(ExchangeRateFormData formData) throws ProcessingException;

  ExchangeRateFormData store(ExchangeRateFormData formData) throws ProcessingException;

  /**
   * A second load and store pair handles a table of exchange rates to the local currency, using
   * the same form data type.
   */
  ExchangeRateFormData loadExchangeRateToLocalCurrencyTable(ExchangeRateFormData formData) throws ProcessingException;

  ExchangeRateFormData storeExchangeRateToLocalCurrencyTable(ExchangeRateFormData formData) throws ProcessingException;
}
