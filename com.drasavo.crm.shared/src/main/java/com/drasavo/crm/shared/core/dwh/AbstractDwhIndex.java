/*
 * Holds the settings of one dwh index code: a CoreCode built from its row, plus point-in-time and
 * future-value flags, unit, value domain, value bounds, attribute mapping key, score weight,
 * target year profile, status and query type. Each of these is set once in the constructor and
 * read back through the IDwhIndex getters. Only the distribution statistics can change: they start
 * null and are attached afterwards through setDistributionData, as DwhIndexCodeType.createCode
 * does for the DynamicDwhIndex it builds.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.math.BigDecimal;

/**
 * A dwh index code holding its settings.
 */
public abstract class AbstractDwhIndex extends CoreCode implements IDwhIndex {
  private static final long serialVersionUID = 1L;
  private final boolean m_pointInTime;
  private final boolean m_futureValues;
  private final Uid m_unitUid;
  private final Uid m_valueDomainUid;
  private final BigDecimal m_minValue;
  private final BigDecimal m_maxValue;
  private final AttributeMappingKey m_attributeMappingKey;
  private final BigDecimal m_scoreWeight;
  private final DwhTargetYearProfile m_targetYearProfile;
  private final Uid m_statusUid;
  private final String m_queryType;
  /**
   * Not final and not a constructor argument, so getDistributionData returns null until
   * setDistributionData is called; createCode in DwhIndexCodeType leaves it null for a code
   * without stored settings.
   */
  private DwhIndexDistributionData m_distributionData;

  /**
   * Every argument is stored as given, with no null or range checks, so minValue 10 with maxValue
   * 5 is kept as is; for a code without stored settings, createCode passes null for most of them.
   */
  protected AbstractDwhIndex(CoreCodeRow row, boolean pointInTime, boolean futureValues, Uid unitUid, Uid valueDomainUid, BigDecimal minValue, BigDecimal maxValue, AttributeMappingKey attributeMappingKey, BigDecimal scoreWeight, DwhTargetYearProfile targetYearProfile, Uid statusUid, String queryType) {
    super(row);
    m_pointInTime = pointInTime;
    m_futureValues = futureValues;
    m_unitUid = unitUid;
    m_valueDomainUid = valueDomainUid;
    m_minValue = minValue;
    m_maxValue = maxValue;
    m_attributeMappingKey = attributeMappingKey;
    m_scoreWeight = scoreWeight;
    m_targetYearProfile = targetYearProfile;
    m_statusUid = statusUid;
    m_queryType = queryType;
  }

  @Override
  public String getQueryType() {
    return m_queryType;
  }

  @Override
  public boolean isPointInTime() {
    return m_pointInTime;
  }

  @Override
  public boolean isFutureValues() {
    return m_futureValues;
  }

  @Override
  public AttributeMappingKey getAttributeMappingKey() {
    return m_attributeMappingKey;
  }

  @Override
  public Uid getValueDomainUid() {
    return m_valueDomainUid;
  }

  @Override
  public Uid getUnitUid() {
    return m_unitUid;
  }

  @Override
  public Uid getStatusUid() {
    return m_statusUid;
  }

  @Override
  public BigDecimal getMinValue() {
    return m_minValue;
  }

  @Override
  public BigDecimal getMaxValue() {
    return m_maxValue;
  }

  @Override
  public BigDecimal getScoreWeight() {
    return m_scoreWeight;
  }

  @Override
  public DwhTargetYearProfile getTargetYearProfile() {
    return m_targetYearProfile;
  }

  @Override
  public DwhIndexDistributionData getDistributionData() {
    return m_distributionData;
  }

  /**
   * A plain field write that replaces any earlier statistics; null is accepted and makes
   * getDistributionData return null again.
   */
  public void setDistributionData(DwhIndexDistributionData distributionData) {
    m_distributionData = distributionData;
  }
}
