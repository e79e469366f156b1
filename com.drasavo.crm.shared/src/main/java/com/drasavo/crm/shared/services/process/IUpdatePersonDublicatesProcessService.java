/*
 * Declares the person duplicates service. It has the same shape as the company version: load and
 * store pairs for the main form, Dublicate, Mapping and Review, all over
 * UpdatePersonDublicatesFormData, plus two resets by a Long number. The names are kept as spelled
 * in the code.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUpdatePersonDublicatesProcessService extends IService{
  UpdatePersonDublicatesFormData load(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  UpdatePersonDublicatesFormData store(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  /**
   * Each stage call below takes and returns the same UpdatePersonDublicatesFormData type.
   */
  UpdatePersonDublicatesFormData loadDublicate(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  UpdatePersonDublicatesFormData storeDublicate(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  UpdatePersonDublicatesFormData loadMapping(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  UpdatePersonDublicatesFormData storeMapping(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  UpdatePersonDublicatesFormData loadReview(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  UpdatePersonDublicatesFormData storeReview(UpdatePersonDublicatesFormData formData) throws ProcessingException;
  /**
   * Takes one Long and returns void, as in the company duplicates service.
   */
  void resetMapping(Long nr) throws ProcessingException;
  /**
   * Resets by number alone and returns nothing.
   */
  void resetDublicate(Long nr) throws ProcessingException;
}
