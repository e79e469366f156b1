package com.drasavo.crm.shared.services.custom.pim;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IPIMSynchronizationService extends IService {

  /**
   * This returns appointments, despite the method name.
   */
  PIMAppointment[] getContactsFromCRM() throws ProcessingException;

  /**
   * The three flags choose which persons are returned.
   */
  PIMPerson[] getPersonsFromCRM(boolean desktop, boolean handheld, boolean handheldAndDesktop) throws ProcessingException;

  void updatePersonInCRM(PIMPerson[] personFromPIM) throws ProcessingException;
}
