package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.math.BigDecimal;

/**
 * A key figure of the data warehouse: a code of {@link DwhIndexCodeType} with the settings of how
 * its values are loaded and shown.
 */
public interface IDwhIndex extends ICoreCode {

  /**
   * @return "sql" or "script"
   */
  String getQueryType();

  /**
   * @return true if a value is a state at a point in time (e.g. a count), false if it is a sum
   *         over the period
   */
  boolean isPointInTime();

  boolean isFutureValues();

  /**
   * @return the entity the values are loaded per, null for one value per user
   */
  AttributeMappingKey getAttributeMappingKey();

  Uid getValueDomainUid();

  Uid getUnitUid();

  Uid getStatusUid();

  BigDecimal getMinValue();

  BigDecimal getMaxValue();

  /**
   * This is the weight getPartialScore uses when its scoreWeight argument is null.
   */
  BigDecimal getScoreWeight();

  DwhTargetYearProfile getTargetYearProfile();

  /**
   * Unlike the other settings here, this one is not a parameter of the DynamicDwhIndex
   * constructor.
   */
  DwhIndexDistributionData getDistributionData();
}
