/*
 * Immutable message attached to a transfer item, recording whether it arose on export or import,
 * its severity and its text. Instances come from the createStatus factories; the protected
 * constructor is reachable only from this package and from subclasses.
 */
package com.drasavo.crm.shared.core.configuration.io;

import java.io.Serializable;

/**
 * A message on an item of a configuration transfer.
 */
public class ConfigurationTransferItemStatus implements Serializable {
  private static final long serialVersionUID = 1L;

  public enum Operation {
    EXPORT, IMPORT
  }

  public enum Severity {
    /**
     * Only ERROR makes ConfigurationTransferItem.hasErrors return true.
     */
    INFO, WARN, ERROR
  }

  private final Operation m_operation;
  private final Severity m_severity;
  private final String m_message;

  protected ConfigurationTransferItemStatus(Operation operation, Severity severity, String message) {
    m_operation = operation;
    m_severity = severity;
    m_message = message;
  }

  public static ConfigurationTransferItemStatus createStatus(Operation operation, Severity severity, String message) {
    return new ConfigurationTransferItemStatus(operation, severity, message);
  }

  /**
   * the message gets the exception's text appended
   */
  public static ConfigurationTransferItemStatus createStatus(Operation operation, Severity severity, String message, Throwable t) {
    // When t is present, its toString is appended after a colon. For example, message "cannot
    // read" with an IOException "disk" gives "cannot read: java.io.IOException: disk". A null t
    // leaves the message unchanged.
    return new ConfigurationTransferItemStatus(operation, severity, t != null ? message + ": " + t : message);
  }

  public Operation getOperation() {
    return m_operation;
  }

  public Severity getSeverity() {
    return m_severity;
  }

  public String getMessage() {
    return m_message;
  }

  @Override
  public String toString() {
    return m_operation + " " + m_severity + ": " + m_message;
  }
}
