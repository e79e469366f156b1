/*
 * Serializable holder of one custom column definition: its column units plus settings, read and
 * written through plain getters and setters. CustomColumnUtility.validate writes the valid flag
 * from the columns, and assignMultipleValuesProperty writes the multiple-values flag. Neither flag
 * is recomputed here, so both go stale if the columns change afterwards.
 */
package com.drasavo.crm.shared.core.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.model.EntityPath;

/**
 * Custom column descriptor.
 */
public class CustomColumnDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Starts empty, but setColumns may store null; validate counts a null or empty list as invalid.
   */
  private List<CustomColumnUnit> m_columns = new ArrayList<CustomColumnUnit>();
  private boolean m_multipleValues;
  private String m_name;
  private Integer m_maxPostFetchRows;
  private String m_id;
  private Object m_format;
  private boolean m_useHtmlTable;
  private Map<EntityPath,AbstractFormData> m_searchFormDataMap = new HashMap<EntityPath,AbstractFormData>();
  /**
   * False until validate runs; it is set true only when every column's attribute external id
   * resolves in the data model.
   */
  private boolean m_valid;

  /**
   * Returns the stored list itself, so a caller's edits change this descriptor.
   */
  public List<CustomColumnUnit> getColumns() {
    return m_columns;
  }

  public void setColumns(List<CustomColumnUnit> columns) {
    m_columns = columns;
  }

  public boolean isMultipleValues() {
    return m_multipleValues;
  }

  public void setMultipleValues(boolean multipleValues) {
    m_multipleValues = multipleValues;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public Integer getMaxPostFetchRows() {
    return m_maxPostFetchRows;
  }

  public void setMaxPostFetchRows(Integer maxPostFetchRows) {
    m_maxPostFetchRows = maxPostFetchRows;
  }

  public String getId() {
    return m_id;
  }

  public void setId(String id) {
    m_id = id;
  }

  public Object getFormat() {
    return m_format;
  }

  public void setFormat(Object format) {
    m_format = format;
  }

  public boolean isUseHtmlTable() {
    return m_useHtmlTable;
  }

  public void setUseHtmlTable(boolean useHtmlTable) {
    m_useHtmlTable = useHtmlTable;
  }

  public Map<EntityPath,AbstractFormData> getSearchFormDataMap() {
    return m_searchFormDataMap;
  }

  public void setSearchFormDataMap(Map<EntityPath,AbstractFormData> searchFormDataMap) {
    m_searchFormDataMap = searchFormDataMap;
  }

  public boolean isValid() {
    return m_valid;
  }

  public void setValid(boolean valid) {
    m_valid = valid;
  }
}
