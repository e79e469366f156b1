/*
 * Grants the right to update a delivery, optionally tied to one delivery id. The level check reads
 * PROJECT_NR from the ORS_DELIVERY row with that DELIVERY_NR and asks ORS_UTIL.PROJECT_PRIV about
 * it, so rights on a delivery follow rights on its project.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * permission: UpdateDelivery.deliveryId
 */
public class UpdateDeliveryPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateDeliveryPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_deliveryId;

  public UpdateDeliveryPermission() {
    super("UpdateDelivery.*", -1);
  }

  /**
   * 3 yields "UpdateDelivery.3".
   */
  public UpdateDeliveryPermission(Long deliveryId) {
    super("UpdateDelivery." + deliveryId + "", -1);
    m_deliveryId = deliveryId;
  }

  public Long getDeliveryId() {
    return m_deliveryId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    if (requiredLevel == LEVEL_OWN) {
      // The :deliveryId bind comes from getDeliveryId; an id that matches no delivery row gives an
      // empty result.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) " + "FROM    ORS_DELIVERY " + "WHERE   DELIVERY_NR=:deliveryId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) " + "FROM    ORS_DELIVERY " + "WHERE   DELIVERY_NR=:deliveryId ", this);
    }
    else {
      // Only LEVEL_OWN and LEVEL_OWN_OE trigger a query; every other level returns null.
      return null;
    }
  }

}
