/*
 * Delivery-scoped permission named "DeleteDelivery." plus a delivery id, or "DeleteDelivery.*"
 * without one; its level check reads the delivery's PROJECT_NR from ORS_DELIVERY and passes it to
 * ORS_UTIL.PROJECT_PRIV, so the checked value is the project number, not the delivery id.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteDeliveryPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteDeliveryPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_deliveryId;

  public DeleteDeliveryPermission() {
    super("DeleteDelivery.*", -1);
  }

  public DeleteDeliveryPermission(java.lang.Long deliveryId) {
    super("DeleteDelivery." + deliveryId, -1);
    m_deliveryId = deliveryId;
  }

  public java.lang.Long getDeliveryId() {
    return m_deliveryId;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // A delivery id with no ORS_DELIVERY row, or a null id, returns no rows instead of a
      // privilege value.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) FROM    ORS_DELIVERY WHERE   DELIVERY_NR=:deliveryId ", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) FROM    ORS_DELIVERY WHERE   DELIVERY_NR=:deliveryId ", new Object[] { this });
    }
    // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null.
    return (Object[][]) null;
  }

}
