/*
 * Declares load and store for the card termination letter management form data, plus a lookup from
 * a company number to another Long.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICardTerminationLetterManagementProcessService extends IService {

  CardTerminationLetterManagementFormData load(CardTerminationLetterManagementFormData formData) throws ProcessingException;

  CardTerminationLetterManagementFormData store(CardTerminationLetterManagementFormData formData) throws ProcessingException;

  /**
   * Takes and returns plain Longs rather than form data, so it can be called without a loaded
   * form.
   */
  Long getPatnerCompany(Long companyNr) throws ProcessingException;
}
