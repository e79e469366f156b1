/*
 * Collects error, warning and information messages for one configuration item, together with child
 * statuses, and renders them as an indented text tree. addException sorts throwables by type:
 * vetoes become warnings, processing exceptions become errors, and any other throwable adds one
 * generic error per status. merge copies another status's three message lists and, if needed, its
 * name, but not its nested statuses.
 */
package com.drasavo.crm.server.core.configuration.io;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;

public class ConfigurationImportStatus {
  private final List<String> m_errors;
  private final List<String> m_warnings;
  private final List<String> m_informations;
  private final List<ConfigurationImportStatus> m_nestedStatus;

  private String m_configItemName;

  /**
   * Makes sure the generic unexpected-error text is added at most once per instance. The flag is
   * never reset.
   */
  private boolean m_unexpectedErrorOccured;

  public ConfigurationImportStatus() {
    this(null);
  }

  public ConfigurationImportStatus(String configItemName) {
    m_errors = new ArrayList<>();
    m_warnings = new ArrayList<>();
    m_informations = new ArrayList<>();
    m_nestedStatus = new ArrayList<>();
    m_configItemName = configItemName;
  }

  public void setConfigItemName(String configItemName) {
    m_configItemName = configItemName;
  }

  public String getConfigItemName() {
    return m_configItemName;
  }

  public void addException(Throwable t) {
    // The veto branch must stay ahead of the ProcessingException branch, because VetoException
    // extends ProcessingException in Scout. A null throwable adds nothing.
    if (t instanceof VetoException) {
      addWarning(t.getMessage());
    }
    else if (t instanceof ProcessingException) {
      addError(t.getMessage());
    }
    else if (t != null && !m_unexpectedErrorOccured) {
      // add this error only once
      addError(TEXTS.get("UnexpectedErrorOccured"));
      m_unexpectedErrorOccured = true;
    }
  }

  public void addError(String error) {
    // Null or blank messages are dropped, so they never make a status not ok.
    if (StringUtility.hasText(error)) {
      m_errors.add(error);
    }
  }

  public void addWarning(String warning) {
    if (StringUtility.hasText(warning)) {
      m_warnings.add(warning);
    }
  }

  public void addInformation(String info) {
    if (StringUtility.hasText(info)) {
      m_informations.add(info);
    }
  }

  public List<String> getErrors() {
    // Returns the internal list, not a copy, so callers that change it change this status.
    return m_errors;
  }

  public List<String> getWarnings() {
    return m_warnings;
  }

  public List<String> getInformations() {
    return m_informations;
  }

  public void addNestedStatus(ConfigurationImportStatus status) {
    if (status != null) {
      m_nestedStatus.add(status);
    }
  }

  public void merge(ConfigurationImportStatus importStatus) {
    if (importStatus == null) {
      return;
    }
    // Takes the other status's name only when this one has none; the other status's nested
    // statuses are not copied.
    if (!StringUtility.hasText(m_configItemName)) {
      m_configItemName = importStatus.getConfigItemName();
    }
    m_errors.addAll(importStatus.getErrors());
    m_warnings.addAll(importStatus.getWarnings());
    m_informations.addAll(importStatus.getInformations());
  }

  public boolean isOk() {
    // A status holding only information messages, or only nested statuses, is still not ok.
    return m_errors.isEmpty() && m_warnings.isEmpty() && m_informations.isEmpty() && m_nestedStatus.isEmpty();
  }

  public String format() {
    StringBuilder sb = new StringBuilder();
    format(sb, "");
    return sb.toString();
  }

  /**
   * The indent grows by two spaces after a name, and each nested status gets two more. For
   * example, a status named A with one error x renders as "A", then "  " plus the error label,
   * then "    x". An unnamed status does not add to the indent.
   */
  protected void format(StringBuilder sb, String indent) {
    // config Item
    if (StringUtility.hasText(getConfigItemName())) {
      sb.append(indent);
      sb.append(getConfigItemName());
      sb.append("\n");
      indent += "  ";
    }

    // message
    if (!isOk()) {
      addMessages(sb, TEXTS.get("Error"), getErrors(), indent);
      addMessages(sb, TEXTS.get("Warning"), getWarnings(), indent);
      addMessages(sb, TEXTS.get("Info"), getInformations(), indent);
      for (ConfigurationImportStatus nestedStatus : m_nestedStatus) {
        nestedStatus.format(sb, indent + "  ");
      }
    }
    else {
      sb.append(indent);
      sb.append(TEXTS.get("Ok"));
      sb.append("\n");
    }
  }

  private void addMessages(StringBuilder sb, String messageCategory, List<String> messageList, String indent) {
    // An empty category writes nothing, not even its heading.
    if (messageList.isEmpty()) {
      return;
    }
    sb.append(indent);
    sb.append(messageCategory);
    sb.append("\n");
    for (String message : messageList) {
      sb.append(indent + "  ");
      sb.append(message);
      sb.append("\n");
    }
  }
}
