/*
 * Declares the company duplicates service. Its four stages, the main form plus Dublicate, Mapping
 * and Review, each have a load and store pair over one UpdateCompanyDublicatesFormData, and two
 * reset calls act on a single Long number. The names are kept as spelled in the code.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUpdateCompanyDublicatesProcessService extends IService{
  UpdateCompanyDublicatesFormData load(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  UpdateCompanyDublicatesFormData store(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  /**
   * Every stage loader takes and returns the same UpdateCompanyDublicatesFormData type, so one
   * form data object can carry state from stage to stage.
   */
  UpdateCompanyDublicatesFormData loadDublicate(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  UpdateCompanyDublicatesFormData storeDublicate(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  UpdateCompanyDublicatesFormData loadMapping(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  UpdateCompanyDublicatesFormData storeMapping(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  UpdateCompanyDublicatesFormData loadReview(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  UpdateCompanyDublicatesFormData storeReview(UpdateCompanyDublicatesFormData formData) throws ProcessingException;
  /**
   * Reset takes one Long number rather than form data and returns nothing.
   */
  void resetMapping(Long nr) throws ProcessingException;
  /**
   * Like resetMapping, this works from a single number with no return value.
   */
  void resetDublicate(Long nr) throws ProcessingException;
}
