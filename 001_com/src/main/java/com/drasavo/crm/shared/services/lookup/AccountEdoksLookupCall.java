package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class AccountEdoksLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(AccountEdoksLookupCall.class);
  private static final long serialVersionUID = 1L;

  private String relationshipId;

  private Long cardNr;

  /**
   * Binds this call to IAccountEdoksLookupService, which is resolved by type.
   */
  public Class<? extends ILookupService> getConfiguredService() {
    return IAccountEdoksLookupService.class;
  }

  /**
   * Exposed as case bean properties, so the relationship id and card number can be filled from the
   * case.
   */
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
