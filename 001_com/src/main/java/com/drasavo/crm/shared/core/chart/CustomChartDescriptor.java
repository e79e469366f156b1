package com.drasavo.crm.shared.core.chart;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.io.Serializable;

/**
 * Custom chart descriptor.
 */
public class CustomChartDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private Integer m_aggregationType;
  private Object m_dataGroupingTypeUid;
  private Object m_xAxisAttributeExternalId;
  private String m_yAxisAttributeExternalId;
  private Object m_typeClass;
  private boolean m_consolidated;
  private Object m_yAxisMinimum;
  private Object m_yAxisMaximum;
  private Object m_searchFormDataMap;
  private boolean m_primaryKeyColumn;
  private CustomColumnDescriptor m_customColumn;

  public Integer getAggregationType() {
    return m_aggregationType;
  }

  public void setAggregationType(Integer aggregationType) {
    m_aggregationType = aggregationType;
  }

  public Object getDataGroupingTypeUid() {
    return m_dataGroupingTypeUid;
  }

  public void setDataGroupingTypeUid(Object dataGroupingTypeUid) {
    m_dataGroupingTypeUid = dataGroupingTypeUid;
  }

  public Object getXAxisAttributeExternalId() {
    return m_xAxisAttributeExternalId;
  }

  public void setXAxisAttributeExternalId(Object xAxisAttributeExternalId) {
    m_xAxisAttributeExternalId = xAxisAttributeExternalId;
  }

  public String getYAxisAttributeExternalId() {
    return m_yAxisAttributeExternalId;
  }

  public void setYAxisAttributeExternalId(String yAxisAttributeExternalId) {
    m_yAxisAttributeExternalId = yAxisAttributeExternalId;
  }

  public Object getTypeClass() {
    return m_typeClass;
  }

  public void setTypeClass(Object typeClass) {
    m_typeClass = typeClass;
  }

  public boolean isConsolidated() {
    return m_consolidated;
  }

  public void setConsolidated(boolean consolidated) {
    m_consolidated = consolidated;
  }

  public Object getYAxisMinimum() {
    return m_yAxisMinimum;
  }

  public void setYAxisMinimum(Object yAxisMinimum) {
    m_yAxisMinimum = yAxisMinimum;
  }

  public Object getYAxisMaximum() {
    return m_yAxisMaximum;
  }

  public void setYAxisMaximum(Object yAxisMaximum) {
    m_yAxisMaximum = yAxisMaximum;
  }

  public Object getSearchFormDataMap() {
    return m_searchFormDataMap;
  }

  public void setSearchFormDataMap(Object searchFormDataMap) {
    m_searchFormDataMap = searchFormDataMap;
  }

  public boolean isPrimaryKeyColumn() {
    return m_primaryKeyColumn;
  }

  public void setPrimaryKeyColumn(boolean primaryKeyColumn) {
    m_primaryKeyColumn = primaryKeyColumn;
  }

  public CustomColumnDescriptor getCustomColumn() {
    return m_customColumn;
  }

  public void setCustomColumn(CustomColumnDescriptor customColumn) {
    m_customColumn = customColumn;
  }
}
