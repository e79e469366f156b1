/*
 * Mutable bean holding the stored settings of one dwh index, as returned by
 * IDwhIndexCodeProcessService.getExtendedData in a map keyed by the code Uid.
 * DwhIndexCodeType.createCode passes every field except the distribution data to the
 * DynamicDwhIndex constructor, then hands the distribution data over through setDistributionData.
 * Fields start at Java defaults: false for the flags and null for the rest, so any setting never
 * set reads as null.
 */
package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DwhIndexExtendedData implements Serializable {
  private static final long serialVersionUID = 1L;
  private boolean m_pointInTime;
  private boolean m_futureValues;
  private Uid m_unitUid;
  private Uid m_valueDomainUid;
  private BigDecimal m_minValue;
  private BigDecimal m_maxValue;
  private AttributeMappingKey m_attributeMappingKey;
  /**
   * No default applies here: a null score weight reaches the index as null, unlike the weight of
   * one given to a code with no stored settings at all.
   */
  private BigDecimal m_scoreWeight;
  private Uid m_statusUid;
  private String m_queryType;
  private DwhTargetYearProfile m_targetYearProfile;
  /**
   * Not part of the index constructor; createCode moves it onto the built index separately through
   * setDistributionData.
   */
  private DwhIndexDistributionData m_distributionData;

  public void setPointInTime(boolean pointInTime) {
    m_pointInTime = pointInTime;
  }

  public void setFutureValues(boolean futureValues) {
    m_futureValues = futureValues;
  }

  public void setUnitUid(Uid unitUid) {
    m_unitUid = unitUid;
  }

  public void setValueDomainUid(Uid valueDomainUid) {
    m_valueDomainUid = valueDomainUid;
  }

  public void setMinValue(BigDecimal minValue) {
    m_minValue = minValue;
  }

  public void setMaxValue(BigDecimal maxValue) {
    m_maxValue = maxValue;
  }

  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    m_attributeMappingKey = attributeMappingKey;
  }

  public void setScoreWeight(BigDecimal scoreWeight) {
    m_scoreWeight = scoreWeight;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public void setQueryType(String queryType) {
    m_queryType = queryType;
  }

  public void setTargetYearProfile(DwhTargetYearProfile targetYearProfile) {
    m_targetYearProfile = targetYearProfile;
  }

  public boolean isPointInTime() {
    return m_pointInTime;
  }

  public boolean isFutureValues() {
    return m_futureValues;
  }

  public Uid getUnitUid() {
    return m_unitUid;
  }

  public Uid getValueDomainUid() {
    return m_valueDomainUid;
  }

  public BigDecimal getMinValue() {
    return m_minValue;
  }

  public BigDecimal getMaxValue() {
    return m_maxValue;
  }

  public AttributeMappingKey getAttributeMappingKey() {
    return m_attributeMappingKey;
  }

  public BigDecimal getScoreWeight() {
    return m_scoreWeight;
  }

  public DwhTargetYearProfile getTargetYearProfile() {
    return m_targetYearProfile;
  }

  public String getQueryType() {
    return m_queryType;
  }

  public DwhIndexDistributionData getDistributionData() {
    return m_distributionData;
  }

  public void setDistributionData(DwhIndexDistributionData distributionData) {
    m_distributionData = distributionData;
  }
}
