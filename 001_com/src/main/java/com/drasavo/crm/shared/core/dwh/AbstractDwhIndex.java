package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public abstract class AbstractDwhIndex {
  private Long m_id;
  private AttributeMappingKey m_attributeMappingKey;
  private boolean m_futureValues;
  private Object m_maxValue;
  private Object m_minValue;
  private boolean m_pointInTime;
  private Uid m_queryType;
  private Object m_scoreWeight;
  private Uid m_statusUid;
  private Object m_targetYearProfile;
  private Uid m_unitUid;
  private Uid m_valueDomainUid;

  public Long getId() {
    return m_id;
  }

  public AttributeMappingKey getAttributeMappingKey() {
    return m_attributeMappingKey;
  }

  public boolean isFutureValues() {
    return m_futureValues;
  }

  public Object getMaxValue() {
    return m_maxValue;
  }

  public Object getMinValue() {
    return m_minValue;
  }

  public boolean isPointInTime() {
    return m_pointInTime;
  }

  public Uid getQueryType() {
    return m_queryType;
  }

  public Object getScoreWeight() {
    return m_scoreWeight;
  }

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public Object getTargetYearProfile() {
    return m_targetYearProfile;
  }

  public Uid getUnitUid() {
    return m_unitUid;
  }

  public Uid getValueDomainUid() {
    return m_valueDomainUid;
  }
}
