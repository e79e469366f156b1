/*
 * Service contract for synchronization between the CRM and a PIM. It reads persons and
 * appointments out of the CRM as PIMPerson and PIMAppointment beans, and writes persons back
 * through updatePersonInCRM. Persons are chosen either by key or by three flags for company
 * relations, person relations and internal persons. getPersonsKeysFromCRM takes the same flags and
 * returns only keys.
 */
package com.drasavo.crm.shared.core.pim;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPIMSynchronizationService extends IService {
  PIMPerson[] getPersonsFromCRM(PersonKey ... personKey) throws ProcessingException;

  PIMPerson[] getPersonsFromCRM(boolean personsWithCompanyRelation, boolean personsWithPersonRelation, boolean internalPersons) throws ProcessingException;

  PIMAppointment[] getCommunicationFromCRM() throws ProcessingException;

  PIMAppointment[] getCommunicationsFromCRM(CommunicationKey... communicationKeys) throws ProcessingException;

  PersonKey[] getPersonsKeysFromCRM(boolean personsWithCompanyRelation, boolean personsWithPersonRelation, boolean internalPersons) throws ProcessingException;

  void updatePersonInCRM(PIMPerson[] persons) throws ProcessingException;
}
