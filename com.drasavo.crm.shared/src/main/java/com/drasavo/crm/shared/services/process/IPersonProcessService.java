/*
 * Declares the main person service. It offers prepareCreate, create, load and store on
 * PersonFormData, merging of contact entries between two persons, duplicate and existence lookups,
 * and a mapping from person numbers to client ids and back.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPersonProcessService extends IService {

  PersonFormData prepareCreate(PersonFormData formData) throws ProcessingException;

  PersonFormData create(PersonFormData formData) throws ProcessingException;

  PersonFormData load(PersonFormData formData) throws ProcessingException;

  PersonFormData store(PersonFormData formData) throws ProcessingException;

  PersonFormData storeGwgField(PersonFormData formData) throws ProcessingException;

  /**
   * Both merge calls take the two person numbers as primitive longs and the entries to move as a
   * single String, whose format the contract leaves to implementations.
   */
  void mergeEmailAddress(long mainPersonNr, long slavePersonNr, String emailNrList) throws ProcessingException;

  void mergePhoneNumber(long mainPersonNr, long slavePersonNr, String phoneNrList) throws ProcessingException;

  /**
   * Both lookups return arrays of boxed Long values derived from the given PersonFormData.
   */
  Long[] getPersonDoublettesCandidates(PersonFormData formData) throws ProcessingException;

  Long[] checkIfExistsPerson(PersonFormData formData) throws ProcessingException;

  String getPrivateAddressFormatted(PersonFormData formData) throws ProcessingException;

  void updateDisplayName(Long personNr) throws ProcessingException;

  /**
   * The delete call takes varargs person numbers and returns a long.
   */
  long delete(Long... personNrs) throws ProcessingException;

  String getClientId(Long personNr) throws ProcessingException;

  Long getPersonNr(String clientId) throws ProcessingException;

  /**
   * load all global limits to a group
   */
  PersonFormData loadGlobalLimit(PersonFormData formData) throws ProcessingException;

}
