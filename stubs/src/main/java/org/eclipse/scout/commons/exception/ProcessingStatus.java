// Stand-in for the framework class org.eclipse.scout.commons.exception.ProcessingStatus (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.exception;

public class ProcessingStatus implements IProcessingStatus {
  private static final long serialVersionUID = 1L;

  private final String m_title;
  private final String m_message;
  private final int m_severity;
  private final int m_code;
  private final Throwable m_exception;

  public ProcessingStatus(String title, String message, int severity) {
    this(title, message, null, 0, severity);
  }

  public ProcessingStatus(String title, String message, Throwable t, int code, int severity) {
    m_title = title;
    m_message = message;
    m_exception = t;
    m_code = code;
    m_severity = severity;
  }

  @Override
  public String getTitle() {
    return m_title;
  }

  @Override
  public String getMessage() {
    return m_message;
  }

  @Override
  public int getSeverity() {
    return m_severity;
  }

  @Override
  public int getCode() {
    return m_code;
  }

  @Override
  public Throwable getException() {
    return m_exception;
  }

  @Override
  public boolean isOK() {
    return m_severity < WARNING;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    if (m_title != null) {
      b.append(m_title);
    }
    if (m_message != null) {
      if (b.length() > 0) {
        b.append(": ");
      }
      b.append(m_message);
    }
    return b.toString();
  }
}
