/*
 * Lookup call resolved by ICardLookupService that carries an account number and a card number as
 * annotated bean properties beside the inherited key and text.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CardLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Both stay null until set, and nothing here checks or links them, so any mix of set and null
   * values can be passed on with the call.
   */
  private Long m_accountNr;
  private Long m_cardNr;

  /**
   * @return the m_accountNr
   */
  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  /**
   * @param accountNr
   *          the m_accountNr to set
   */
  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  /**
   * @return the m_cardNr
   */
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  /**
   * @param cardNr
   *          the m_cardNr to set
   */
  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICardLookupService.class;
  }
}
