/*
 * Card wrapper loaded by number through ICardService; its limit query asks IIssuingService with
 * two fixed codes and yields null when no card bean was found.
 */
package com.drasavo.crm.shared.services.process.zalvovio.entities;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.zalvovio.CardBean;
import com.drasavo.crm.shared.services.process.zalvovio.ICardService;
import com.drasavo.crm.shared.services.wsconsumer.IIssuingService;

public class CardEntity extends AbstractEntity<CardBean> {

  /**
   * Both codes go unchanged as the second and third arguments of getEffectiveCardLimit, so every
   * card is queried with the same pair.
   */
  private static final String LIMIT_CARD_TYPE = "03";
  private static final String LIMIT_CYCLE_GLOBAL = "01";

  @SuppressWarnings("unused")
  private Long limit = null;

  protected CardEntity() {
  }

  public CardEntity(Long entityNr) throws ProcessingException {
    setBean(SERVICES.getService(ICardService.class).getCard(entityNr));
  }

  public Long getEffectiveCardLimit() throws ProcessingException {
    return exist() ? SERVICES.getService(IIssuingService.class).getEffectiveCardLimit(getBean(CardBean.class).getCardNo(), LIMIT_CARD_TYPE, LIMIT_CYCLE_GLOBAL) : null;
  }

}
