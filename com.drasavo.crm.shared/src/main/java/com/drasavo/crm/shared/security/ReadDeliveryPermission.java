/*
 * Permission to read deliveries, checked through the project a delivery belongs to.
 * execCheckLevelData reads PROJECT_NR from the ORS_DELIVERY row for the delivery id and passes it
 * with the required level to ORS_UTIL.PROJECT_PRIV.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadDeliveryPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadDeliveryPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_deliveryId;

  public ReadDeliveryPermission() {
    super("ReadDelivery.*", -1);
  }

  public ReadDeliveryPermission(Long deliveryId) {
    super("ReadDelivery." + deliveryId, -1);
    m_deliveryId = deliveryId;
  }

  /**
   * Read as the :deliveryId bind and matched against DELIVERY_NR.
   */
  public Long getDeliveryId() {
    return m_deliveryId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // A delivery id with no matching row makes the query return no rows rather than a privilege
    // value.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) "
          + "FROM    ORS_DELIVERY "
          + "WHERE   DELIVERY_NR=:deliveryId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) "
          + "FROM    ORS_DELIVERY "
          + "WHERE   DELIVERY_NR=:deliveryId ", this);
    }
    return null;
  }

}
