package com.drasavo.crm.shared.services.custom.cti;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Call-control operations addressed by call id or client id; every operation may fail with
 * ProcessingException.
 */
public interface ICTIConsumerProcesService extends IService {

  /**
   * answer an incomming call
   * 
   * @param callId
   * @throws ProcessingException
   */
  void answerCall(String callId) throws ProcessingException;

  /**
   * reject an incomming call
   * 
   * @param callId
   * @throws ProcessingException
   */
  void rejectCall(String callId) throws ProcessingException;

  /**
   * hangup an answered call
   * 
   * @param callId
   * @throws ProcessingException
   */
  void hangup(String callId) throws ProcessingException;

  /**
   * method creates a new call to the given destination from the given client.<br>
   * Actual implementation does NOT support conferences, therefore the conference extension must not be given
   * 
   * @param clientId
   * @param destination
   * @throws ProcessingException
   */
  void makeCall(String clientId, String destination) throws ProcessingException;

  /**
   * Transfers call to doorControl or responsible employee.
   * 
   * @param callId
   *          the call identifier which should be transferred
   * @param communicationPartner
   *          is the topic which where the call should be transferred.<br>
   *          doorControl means for waiting room.<br>
   *          responsible means to person in charge who clients phone number is use for transfer for transfer
   * @throws ProcessingException
   */
  void transfer(String callId, String communicationPartner) throws ProcessingException;

  /**
   * books a request for a call back from careGiver to client
   * 
   * @param clientId
   *          the client who has to be called
   * @param careGiverId
   *          the client who will make the call (caregiver or back office)
   * @throws ProcessingException
   */
  void callback(String clientId, String careGiverId) throws ProcessingException;

  /**
   * transmits all details of the customer who has made an incomming call.<br>
   * if no client is existing yet, one will be created.
   * 
   * @param callId
   * @throws ProcessingException
   */
  void getContactDetails(String callId) throws ProcessingException;

}
