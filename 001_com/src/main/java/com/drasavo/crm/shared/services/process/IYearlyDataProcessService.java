package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for yearly data, keyed by number and year.
 */
public interface IYearlyDataProcessService extends IService{
  YearlyDataFormData prepareCreate(YearlyDataFormData formData) throws ProcessingException;
  YearlyDataFormData create(YearlyDataFormData formData) throws ProcessingException;
  YearlyDataFormData load(YearlyDataFormData formData) throws ProcessingException;
  YearlyDataFormData store(YearlyDataFormData formData) throws ProcessingException;
  /**
   * nr[i] pairs with year[i] as a composite key. The result is an int count.
   */
  int remove(Long nr[], Long year[]) throws ProcessingException;
}
