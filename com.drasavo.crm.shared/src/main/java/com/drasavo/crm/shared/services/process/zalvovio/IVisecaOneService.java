package com.drasavo.crm.shared.services.process.zalvovio;

import com.drasavo.crm.shared.core.address.AddressData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.wsconsumer.visecaone.VisecaOne2ServiceOperationResult;

/**
 * Remote service for card, account and case operations. Each method reports failure by throwing
 * ProcessingException rather than returning null.
 */
public interface IVisecaOneService extends IService {

  /**
   * Returns the caseNr of an open case corresponding to the given cardNo.
   * 
   * @param cardNo
   * @return a caseNr
   * @throws ProcessingException
   */
  public abstract Long getCaseNr(String cardNo) throws ProcessingException;

  /**
   * Returns a VisecaOneOverviewData containing all necessary information for the VisecaApp
   * 
   * @param cardNo
   * @param accountNo
   * @param includeCards
   * @param includeAccounts
   * @param includeAddress
   * @param includeCaseProperties
   * @return an instance of VisecaOneOverviewData
   * @throws ProcessingException
   */
  public abstract VisecaOneOverviewData getVisecaOneInfo(String cardNo, String accountNo, boolean includeCards, boolean includeAccounts, boolean includeAddress, boolean includeCaseProperties)
      throws ProcessingException;

  /**
   * Sends a pin mailer for the cardholder of the given cardNo
   * 
   * @param cardNo
   * @param isCorporate
   * @param address
   * @param caseNr
   * @return a VisecaOne2ServiceOperationResult instance
   * @throws ProcessingException
   */
  public abstract VisecaOne2ServiceOperationResult sendNewLetter(String cardNo, boolean isCorporate, AddressData address, Long caseNr) throws ProcessingException;

  /**
   * Resets the pin for the cardholder of the given cardNo
   * 
   * @param cardNo
   * @param isCorporate
   * @param address
   * @param caseNr
   * @return a VisecaOne2ServiceOperationResult instance
   * @throws ProcessingException
   */
  public abstract VisecaOne2ServiceOperationResult reset(String cardNo, boolean isCorporate, AddressData address, Long caseNr) throws ProcessingException;

  /**
   * Deletes the cardholder of the given cardNo
   * 
   * @param cardNo
   * @param isCorporate
   * @param address
   * @param caseNr
   * @return a VisecaOne2ServiceOperationResult instance
   * @throws ProcessingException
   */
  public abstract VisecaOne2ServiceOperationResult removeCardHolder(String cardNo, boolean isCorporate, AddressData address, Long caseNr) throws ProcessingException;

  /**
   * Deletes all cards for the cardholder of the given cardNo
   * 
   * @param cardNo
   * @param isCorporate
   * @param address
   * @param caseNr
   * @return a VisecaOne2ServiceOperationResult instance
   * @throws ProcessingException
   */
  public abstract VisecaOne2ServiceOperationResult deleteAllCards(String cardNo, boolean isCorporate, AddressData address, Long caseNr) throws ProcessingException;

  /**
   * Deletes the account of the given accountNo
   * 
   * @param accountNo
   * @return a VisecaOne2ServiceOperationResult instance
   * @throws ProcessingException
   */
  public abstract VisecaOne2ServiceOperationResult deleteAccount(String accountNo) throws ProcessingException;

  /**
   * Retrieves the address of the given cardNo
   * 
   * @param cardNo
   * @return AddressData
   * @throws ProcessingException
   */
  public abstract AddressData getTargetAddress(Long cardNo) throws ProcessingException;

  /**
   * Retrieves the addresses of the given caseNo
   * 
   * @param caseNo
   * @return Object[][]
   * @throws ProcessingException
   */
  public abstract Object[][] getAddresses(Long caseNo) throws ProcessingException;

  /**
   * Retrieves the ongoing presentments for the given cardNo
   * 
   * @param cardNo
   * @return a 2 dimensional array of objects where every element array has the following format: <caseNr>,<type>,<creationDate >
   * @throws ProcessingException
   */
  public abstract Object[][] getPostReturnCases(String cardNo) throws ProcessingException;

  /**
   * Retrieves the ongoing presentments for the given caseNo
   * 
   * @param caseNo
   * @return a 2 dimensional array of objects where every element array has the following format: <caseNr>,<type>,<creationDate >
   * @throws ProcessingException
   */
  public abstract Object[][] getPostReturnCases(Long caseNo) throws ProcessingException;

  /**
   * Returns the cardholderId of the primary cardholder of the cardNr
   * 
   * @param cardNr
   * @return a String representing a cardholderId
   * @throws ProcessingException
   */
  public abstract String getCardHolderId(Long cardNr) throws ProcessingException;

}
