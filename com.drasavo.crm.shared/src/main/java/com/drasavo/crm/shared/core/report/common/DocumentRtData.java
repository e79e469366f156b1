package com.drasavo.crm.shared.core.report.common;

import com.drasavo.crm.shared.core.report.PlaceholderValue;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Runtime values of a document: contributed and custom variable values by name, and table data by
 * bookmark. All three maps are final, never null, start empty and are filled through the getters.
 */
public class DocumentRtData implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Map<String, PlaceholderValue> m_contributedVariables = new HashMap<String, PlaceholderValue>();
  private final Map<String, PlaceholderValue> m_customVariables = new HashMap<String, PlaceholderValue>();
  private final Map<String, DocumentTableRtData> m_tables = new HashMap<String, DocumentTableRtData>();

  /**
   * @return the live map of the contributed variables' values by name
   */
  public Map<String, PlaceholderValue> getContributedVariables() {
    return m_contributedVariables;
  }

  /**
   * @return the live map of the custom variables' values by name
   */
  public Map<String, PlaceholderValue> getCustomVariables() {
    return m_customVariables;
  }

  /**
   * @return the live map of the tables' data by bookmark
   */
  public Map<String, DocumentTableRtData> getTables() {
    return m_tables;
  }
}
