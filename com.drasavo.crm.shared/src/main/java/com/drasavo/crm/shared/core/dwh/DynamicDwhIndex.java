/*
 * Represents a dwh index whose definition comes from a database code row plus its extended
 * settings, handing every setting unchanged to the abstract index base.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.math.BigDecimal;

/**
 * A dwh index defined in the database (code row plus its extended settings).
 */
public class DynamicDwhIndex extends AbstractDwhIndex {
  private static final long serialVersionUID = 1L;

  public DynamicDwhIndex(CoreCodeRow row, boolean pointInTime, boolean futureValues, Uid unitUid, Uid valueDomainUid, BigDecimal minValue, BigDecimal maxValue, AttributeMappingKey attributeMappingKey, BigDecimal scoreWeight, DwhTargetYearProfile targetYearProfile, Uid statusUid, String queryType) {
    // Forwards all twelve arguments in the same order, so this signature must match the base
    // constructor's order.
    super(row, pointInTime, futureValues, unitUid, valueDomainUid, minValue, maxValue, attributeMappingKey, scoreWeight, targetYearProfile, statusUid, queryType);
  }
}
