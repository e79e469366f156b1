/*
 * Holds the settings of one custom chart as a serializable bean: the x and y axis attributes by
 * external id, the chart type class, the aggregation, the date grouping and its consolidation, the
 * y axis bounds, the search form data per entity path, and the column options. The grouping uid
 * and the consolidated flag match the first two parameters of ChartDataGroupingUtility's methods.
 * Per ICustomChart, the type class names a chart type such as ColumnChart, LineChart or
 * SingleValueChart.
 */
package com.drasavo.crm.shared.core.chart;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.model.EntityPath;

/**
 * Custom chart descriptor.
 */
public class CustomChartDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private Integer m_aggregationType;
  private Uid m_dataGroupingTypeUid;
  private String m_xAxisAttributeExternalId;
  private String m_yAxisAttributeExternalId;
  /**
   * Typed Class<?>, so nothing here checks that it implements ICustomChart.
   */
  private Class<?> m_typeClass;
  private boolean m_consolidated;
  /**
   * Nullable Integers, so an unset bound stays distinct from a bound of zero.
   */
  private Integer m_yAxisMinimum;
  private Integer m_yAxisMaximum;
  /**
   * Starts as an empty HashMap, so the getter returns non-null until a setter call passes null.
   */
  private Map<EntityPath,AbstractFormData> m_searchFormDataMap = new HashMap<EntityPath,AbstractFormData>();
  private boolean m_primaryKeyColumn;
  private CustomColumnDescriptor m_customColumn;

  public Integer getAggregationType() {
    return m_aggregationType;
  }

  public void setAggregationType(Integer aggregationType) {
    m_aggregationType = aggregationType;
  }

  /**
   * @return the period of {@link ChartDataGroupingTypeCodeType} by which a date axis is grouped, null for no date
   *         grouping
   */
  public Uid getDataGroupingTypeUid() {
    return m_dataGroupingTypeUid;
  }

  public void setDataGroupingTypeUid(Uid dataGroupingTypeUid) {
    m_dataGroupingTypeUid = dataGroupingTypeUid;
  }

  public String getXAxisAttributeExternalId() {
    return m_xAxisAttributeExternalId;
  }

  public void setXAxisAttributeExternalId(String xAxisAttributeExternalId) {
    m_xAxisAttributeExternalId = xAxisAttributeExternalId;
  }

  public String getYAxisAttributeExternalId() {
    return m_yAxisAttributeExternalId;
  }

  public void setYAxisAttributeExternalId(String yAxisAttributeExternalId) {
    m_yAxisAttributeExternalId = yAxisAttributeExternalId;
  }

  public Class<?> getTypeClass() {
    return m_typeClass;
  }

  public void setTypeClass(Class<?> typeClass) {
    m_typeClass = typeClass;
  }

  public boolean isConsolidated() {
    return m_consolidated;
  }

  public void setConsolidated(boolean consolidated) {
    m_consolidated = consolidated;
  }

  public Integer getYAxisMinimum() {
    return m_yAxisMinimum;
  }

  public void setYAxisMinimum(Integer yAxisMinimum) {
    m_yAxisMinimum = yAxisMinimum;
  }

  public Integer getYAxisMaximum() {
    return m_yAxisMaximum;
  }

  public void setYAxisMaximum(Integer yAxisMaximum) {
    m_yAxisMaximum = yAxisMaximum;
  }

  public Map<EntityPath,AbstractFormData> getSearchFormDataMap() {
    // Returns the held map itself, so changes made through it change this descriptor.
    return m_searchFormDataMap;
  }

  public void setSearchFormDataMap(Map<EntityPath,AbstractFormData> searchFormDataMap) {
    // Stores the given map reference as is, so later changes by the caller show through here.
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
