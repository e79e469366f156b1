/*
 * Declares a Scout service contract for reading card data as CardBean objects. Cards can be looked
 * up by card number, by person, company or account, or by relationship id. Other methods return
 * single values for one card, such as dates, delivery strings and termination status. Every method
 * throws ProcessingException, so callers must handle backend failures.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;
import java.util.List;

public interface ICardService extends IService{

  /**
   * The Long and String overloads both return a single CardBean, so a caller holding the card
   * number as text can use the second form directly.
   */
  CardBean getCard(Long cardNr) throws ProcessingException;
  
  CardBean getCard(String cardNr) throws ProcessingException;

  /**
   * Varargs lets callers pass any number of card numbers, or an existing array, and get back one
   * list.
   */
  List<CardBean> getCards(Long... cardNrs) throws ProcessingException;

  List<CardBean> getPersonCardList(Long personNr) throws ProcessingException;
  
  List<CardBean> getAllCardList(Long personNr) throws ProcessingException;
  
  List<CardBean> getAllCardList(String personId) throws ProcessingException;
  
  List<CardBean> getCompanyCardList(Long companyNr) throws ProcessingException;
  
  List<CardBean> getAccountCardList(Long accountNr) throws ProcessingException;
  
  List<CardBean> getAccountCardListForFraudMonitoring(Long accountNr) throws ProcessingException;

  boolean isCardTerminated(Long cardNr) throws ProcessingException;

  CardBean getFromRelationshipId(String relationshipId) throws ProcessingException;

  Date getCardExpirationDate(Long cardNr) throws ProcessingException;

  Date getOnFeeExpiryDate(Long cardNr) throws ProcessingException;

  Date getOnFeExpiryDate(Long cardNr) throws ProcessingException;
  
  boolean isConnectedToOtherNotLeadingCards(Long cardNr) throws ProcessingException;
  
  List<CardBean> getCustomerCards(Long cardNr) throws ProcessingException;
  
  String getCardDelivery(Long cardNr) throws ProcessingException;
  
  String getPINDelivery(Long cardNr) throws ProcessingException;
  
  /**
   * getDipFromCardHolder and getDipFromTopLevel share the same signature shape, taking one card
   * number and returning a list of strings.
   */
  List<String> getDipFromCardHolder(Long cardNr) throws ProcessingException;
  
  List<String> getDipFromTopLevel(Long cardNr)  throws ProcessingException;

}
