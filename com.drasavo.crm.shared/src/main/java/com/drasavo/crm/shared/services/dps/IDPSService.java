package com.drasavo.crm.shared.services.dps;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.dps.datamodel.TokenActionCommand;
import com.drasavo.crm.shared.services.dps.datamodel.TokenActionCommandReason;
import com.drasavo.crm.shared.services.dps.datamodel.TokenActionCommandResponse;
import com.drasavo.crm.shared.services.dps.datamodel.TokenHistory;
import com.drasavo.crm.shared.services.dps.datamodel.TokenInfo;
import com.drasavo.crm.shared.services.process.zalvovio.CardBean;

import java.util.List;

/**
 * Token operations for cards and persons. hasTokens answers by person number, getTokenInfoForCard
 * by card bean. With showAll set, the list may include more than the active tokens.
 * execTokenAction takes one command and reason per call and returns both the old and new token
 * state in its response. Histories are fetched by token reference id.
 */
public interface IDPSService extends IService {

  /**
   * This function checks if person has tokens active
   *
   * @param personNr
   * @throws ProcessingException
   */
  boolean hasTokens(final Long personNr) throws ProcessingException;

  /**
   * Get a list of available tokens for a given card
   *
   * @param cardBean
   * @param showAll
   * @return TokenInfoData
   * @throws ProcessingException
   */
  List<TokenInfo> getTokenInfoForCard(final CardBean cardBean, final boolean showAll) throws ProcessingException;

  /**
   * Activate or suspend or unsuspend or hard delete a token
   *
   * @param cardNr
   * @param tokenInfoProcessing
   * @param commandProcessing
   * @param commandReason
   * @throws ProcessingException
   */
  TokenActionCommandResponse execTokenAction(final Long cardNr, final TokenInfo tokenInfoProcessing, final TokenActionCommand commandProcessing,
      final TokenActionCommandReason commandReason) throws ProcessingException;

  /**
   * Get a token history by token-reference-id
   *
   * @param tokenReferenceId
   * @return the list TokenHistory
   * @throws ProcessingException
   */
  List<TokenHistory> getTokenHistories(final String tokenReferenceId, final String maskedCardNo, final String embossingLines) throws ProcessingException;

}
