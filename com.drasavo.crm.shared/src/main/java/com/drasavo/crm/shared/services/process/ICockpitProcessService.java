/*
 * Declares the cockpit form's calls: load for the whole form and six table loaders, each taking
 * and returning the same CockpitFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICockpitProcessService extends IService {

  CockpitFormData load(CockpitFormData formData) throws ProcessingException;

  /**
   * The signature allows a new object to be returned, so callers replace their reference with the
   * result of each loader.
   */
  CockpitFormData loadCompanyTable(CockpitFormData formData) throws ProcessingException;

  CockpitFormData loadProjectTable(CockpitFormData formData) throws ProcessingException;

  CockpitFormData loadTicketTable(CockpitFormData formData) throws ProcessingException;

  CockpitFormData loadPaymentTable(CockpitFormData formData) throws ProcessingException;

  CockpitFormData loadTaskTable(CockpitFormData formData) throws ProcessingException;

  CockpitFormData loadContactTable(CockpitFormData formData) throws ProcessingException;

}
