/*
 * Lookup call resolved by ICardEdoksLookupService that carries account, single-card, card-list and
 * entity filters beside the inherited key and text. Only the getters of accountNr, cardNr and
 * cardNrs carry the bean-property annotation, and entityNr has it on neither accessor.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.ArrayList;
import java.util.List;

public class CardEdoksLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CardEdoksLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long accountNr;
  private Long cardNr;
  /**
   * Starts as an empty list rather than null, so a caller that never calls setCardNrs still gets a
   * list. setCardNrs stores whatever reference it is given, null included.
   */
  private List<Long> cardNrs = new ArrayList<Long>();
  private Long entityNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICardEdoksLookupService.class;
  }

  /**
   * @return the accountNr
   */
  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return accountNr;
  }

  /**
   * @param accountNr
   *          the accountNr to set
   */
  public void setAccountNr(Long accountNr) {
    this.accountNr = accountNr;
  }

  /**
   * @return the cardNr
   */
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return cardNr;
  }

  public Long getEntityNr() {
    return entityNr;
  }

  public void setEntityNr(Long entityNr) {
    this.entityNr = entityNr;
  }

  /**
   * @param cardNr
   *          the cardNr to set
   */
  public void setCardNr(Long cardNr) {
    this.cardNr = cardNr;
  }

  /**
   * @return the cardNrs
   */
  @BsiCaseBeanProperty
  public List<Long> getCardNrs() {
    // Returns the stored list itself, not a copy, so adding to it changes the filter this call
    // carries.
    return cardNrs;
  }

  /**
   * @param cardNrs
   *          the cardNrs to set
   */
  public void setCardNrs(List<Long> cardNrs) {
    this.cardNrs = cardNrs;
  }

}
