package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * The id passed in is stored as m_actionId and is exposed through getActionId.
 */
public class UpdateCopyAddressAndQuantityFromSpecialInterestPermission extends BasicCrmPermission {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCopyAddressAndQuantityFromSpecialInterestPermission.class);

  private Long m_actionId;

  public UpdateCopyAddressAndQuantityFromSpecialInterestPermission() {
    super("UpdateCopyAddressAndQuantityFromSpecialInterest.*", -1);
  }

  /**
   * A null id gives the name "...SpecialInterest.null".
   */
  public UpdateCopyAddressAndQuantityFromSpecialInterestPermission(Long copyAddressAndQuantityFromSpecialInterestId) {
    super("UpdateCopyAddressAndQuantityFromSpecialInterest." + copyAddressAndQuantityFromSpecialInterestId + "", -1);
    m_actionId = copyAddressAndQuantityFromSpecialInterestId;
  }

  public Long getActionId() {
    return m_actionId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) FROM    ORS_ACTION WHERE   ACTION_NR=:actionId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) FROM    ORS_ACTION WHERE   ACTION_NR=:actionId ", this);
    }
    else {
      return null;
    }
  }

}
