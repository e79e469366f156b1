/*
 * Configures a lookup against IAccountEdoksLookupService and carries a relationship ID and a card
 * number as parameters.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AccountEdoksLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AccountEdoksLookupCall.class);
  private static final long serialVersionUID = 1L;

  private String relationshipId;

  private Long cardNr;

  /**
   * Names the service interface that answers this call; changing it changes which lookup service
   * answers, while the parameters stay the same.
   */
  public Class<? extends ILookupService> getConfiguredService() {
    return IAccountEdoksLookupService.class;
  }

  @BsiCaseBeanProperty
  public String getRelationshipId() {
    return relationshipId;
  }

  public void setRelationshipId(String relationshipId) {
    this.relationshipId = relationshipId;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return cardNr;
  }

  public void setCardNr(Long cardNr) {
    this.cardNr = cardNr;
  }
}
