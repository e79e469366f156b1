/*
 * Declares a Scout service for customer complaint steps, with create, load, prepareCreate and
 * store calls that each pass form data in and out.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICustomerComplaintStepProcessService extends IService {

  CustomerComplaintStepFormData create(CustomerComplaintStepFormData formData) throws ProcessingException;

  CustomerComplaintStepFormData load(CustomerComplaintStepFormData formData) throws ProcessingException;

  CustomerComplaintStepFormData prepareCreate(CustomerComplaintStepFormData formData) throws ProcessingException;

  CustomerComplaintStepFormData store(CustomerComplaintStepFormData formData) throws ProcessingException;

  /**
   * Takes a step number as well as the form data and, unlike the other calls here, returns
   * nothing.
   */
  void goForward(Long stepNr, CustomerComplaintStepFormData formData) throws ProcessingException;
}
