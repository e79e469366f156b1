/*
 * Declares the yearly data service, with prepareCreate, create, load and store on
 * YearlyDataFormData and a remove call keyed by number and year.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IYearlyDataProcessService extends IService{
  YearlyDataFormData prepareCreate(YearlyDataFormData formData) throws ProcessingException;
  YearlyDataFormData create(YearlyDataFormData formData) throws ProcessingException;
  YearlyDataFormData load(YearlyDataFormData formData) throws ProcessingException;
  YearlyDataFormData store(YearlyDataFormData formData) throws ProcessingException;
  /**
   * Long nr[] is C-style syntax for Long[], so this takes two separate Long arrays and returns an
   * int.
   */
  int remove(Long nr[], Long year[]) throws ProcessingException;
}
