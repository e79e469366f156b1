/*
 * Server-side contract for sync with a PIM: it reads appointments and persons out of the CRM and
 * writes persons back, and each call may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.custom.pim;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPIMSynchronizationService extends IService {

  PIMAppointment[] getContactsFromCRM() throws ProcessingException;

  PIMPerson[] getPersonsFromCRM(boolean desktop, boolean handheld, boolean handheldAndDesktop) throws ProcessingException;

  void updatePersonInCRM(PIMPerson[] personFromPIM) throws ProcessingException;
}
