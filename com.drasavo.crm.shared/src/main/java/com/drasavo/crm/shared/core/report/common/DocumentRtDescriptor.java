/*
 * Runtime descriptor of a document: sets of contributed and custom variable names, a set of
 * placeholders not yet processed, and a map of runtime descriptors per table. The collections are
 * final and start empty, and the getters return them live, so callers fill them in place.
 * Duplicate names collapse, and placeholders collapse as far as PlaceholderDescription's equals
 * and hashCode allow.
 */
package com.drasavo.crm.shared.core.report.common;

import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;
import java.io.Serializable;

public class DocumentRtDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Set<String> m_contributedVariables = new HashSet<String>();
  private final Set<PlaceholderDescription> m_unprocessedPlaceholders = new HashSet<PlaceholderDescription>();
  private final Set<String> m_customVariables = new HashSet<String>();
  private final Map<String, DocumentTableRtDescriptor> m_tables = new HashMap<String, DocumentTableRtDescriptor>();

  public Set<String> getContributedVariables() {
    return m_contributedVariables;
  }

  public Set<PlaceholderDescription> getUnprocessedPlaceholders() {
    return m_unprocessedPlaceholders;
  }

  public Set<String> getCustomVariables() {
    return m_customVariables;
  }

  public Map<String, DocumentTableRtDescriptor> getTables() {
    return m_tables;
  }

}
