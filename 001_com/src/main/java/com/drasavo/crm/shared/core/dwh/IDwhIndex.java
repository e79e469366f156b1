package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IDwhIndex {
  Long getId();

  String getQueryType();

  boolean isPointInTime();

  String getText();

  boolean isFutureValues();

  boolean getAttributeMappingKey();

  Uid getValueDomainUid();

  Object getMaxValue();

  Object getMinValue();

  boolean isActive();



  DwhIndexDistributionData getDistributionData();



  Uid getUnitUid();

  Uid getStatusUid();

  Object getScoreWeight();

  Object getTargetYearProfile();
}
