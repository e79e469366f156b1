package com.drasavo.crm.shared.core.report.common;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Design-time description of a document: custom variables by name and tables by bookmark. Both
 * maps are final, never null and filled in place by callers.
 */
public class DocumentDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Map<String, CustomColumnDescriptor> m_customVariables = new HashMap<String, CustomColumnDescriptor>();
  private final Map<String, DocumentTableDescriptor> m_tables = new HashMap<String, DocumentTableDescriptor>();

  /**
   * @return the live map of the custom variables by name
   */
  public Map<String, CustomColumnDescriptor> getCustomVariables() {
    return m_customVariables;
  }

  /**
   * @return the live map of the tables by bookmark
   */
  public Map<String, DocumentTableDescriptor> getTables() {
    return m_tables;
  }
}
