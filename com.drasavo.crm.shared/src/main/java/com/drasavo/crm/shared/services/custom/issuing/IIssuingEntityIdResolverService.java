/*
 * Declares lookups that translate between Long record numbers and string identifiers for accounts,
 * cards, cardholders, card settlement accounts and the Mc and Tl entities, along with recipient
 * address queries and relation lookups. The generic resolveId and resolveIds take an
 * IssuingEntityIdType that chooses which identifier to produce, and the plural form returns an
 * array, as with the consolidated ids.
 */
package com.drasavo.crm.shared.services.custom.issuing;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IIssuingEntityIdResolverService extends IService {
  public Long resolveBSICRMFunctionCodeFromEntityNr(Long functionCodeNr) throws ProcessingException;

  public String resolveAccountNumber(Long accountNr) throws ProcessingException;

  public Long resolveAccountNr(String accountNumber) throws ProcessingException;

  public String resolveCardNumber(Long cardNr) throws ProcessingException;

  public Long resolveCardNr(String cardNumber) throws ProcessingException;

  public Long resolveCardHolderNr(String cardholderNumber) throws ProcessingException;
  
  public String resolveCardholderNumber(Long cardholderNr) throws ProcessingException;

  public String resolveCardSettlementAccountNumber(Long cardSettlementAccountNr) throws ProcessingException;

  public Long resolveCardSettlementAccountNr(Long cardSettlementAccountNr) throws ProcessingException;

  public String resolveMcId(Long mcNr) throws ProcessingException;

  public String resolveMcScId(Long mcNr) throws ProcessingException;

  public String resolveTlId(Long tlNr) throws ProcessingException;

  public String resolveTlFkId(Long tlNr) throws ProcessingException;

  public Long resolveMcNr(String mcScId) throws ProcessingException;

  public Long resolveTlNr(String tlScId) throws ProcessingException;

  public String[] resolveConsolidatedMcIds(Long tlNr) throws ProcessingException;

  public String[] resolveConsolidatedTlIds(Long tlNr) throws ProcessingException;

  public String resolveId(IssuingEntityIdType type, Long nr) throws ProcessingException;

  public String[] resolveIds(IssuingEntityIdType type, Long nr) throws ProcessingException;

  public String resolveAdvCusomerIdForCard(Long cardNr) throws ProcessingException;

  /**
   * Address results come back as Object[][] rows, and the override variants are keyed by both a
   * record number and a card number.
   */
  public Object[][] getRecipientAddress(Long nr) throws ProcessingException;
  public Object[][] getRecipientAddressOverride(Long recordNr, Long cardNr) throws ProcessingException;

  public Long getRecipientAddressOverrideNr(Long recordNr, Long cardNr) throws ProcessingException;

  public Long resolvePersonRelationType(Long cardNr) throws ProcessingException;

  /**
   * tlNr is a primitive long, so it cannot be null, and passing a null Long for it throws
   * NullPointerException when the value is unboxed at the call site.
   */
  public Long resolveMcTl(Long mcNr, long tlNr) throws ProcessingException;
}
